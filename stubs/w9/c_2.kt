// Stand-in for the flow interface (R8-named): a flow is collected into a collector.
package w9

interface c_2 {

    suspend fun l(collector: d_2)
}
