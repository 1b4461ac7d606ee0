// Stand-in for the injection Provider interface the transport runtime's modules implement.
package transportruntime;

public interface Provider {

    Object get();
}
