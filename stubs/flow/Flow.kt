// Stand-in for the coroutines flow interface (kotlinx-coroutines is not on the build path): a flow is collected into a
// collector.
package flow

interface Flow {

    suspend fun collect(collector: FlowCollector)
}
