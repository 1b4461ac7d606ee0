// Stand-in for a flow collector wrapper (R8-named): forwards to the collector it wraps.
package w9;

public class o_2 implements d_2 {

    public final l9.m_2 job;
    public final d_2 collector;
    public final b1.j_2 argument;

    public o_2(l9.m_2 job, d_2 collector, b1.j_2 argument) {
        this.job = job;
        this.collector = collector;
        this.argument = argument;
    }
}
