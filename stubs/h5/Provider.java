// Stand-in for the injection Provider interface the transport runtime's modules implement.
package h5;

public interface Provider {

    Object get();
}
