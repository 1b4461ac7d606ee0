// Stand-in for a coroutines flow collector wrapper (a library internal): forwards to the collector it wraps.
package flow;

public class ForwardingCollector implements FlowCollector {

    public final Job job;
    public final FlowCollector collector;
    public final OperatorArgument argument;

    public ForwardingCollector(Job job, FlowCollector collector, OperatorArgument argument) {
        this.job = job;
        this.collector = collector;
        this.argument = argument;
    }
}
