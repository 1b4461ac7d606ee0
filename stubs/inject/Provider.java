// Stand-in for the injection Provider interface that AppTaskHelper implements.
package inject;

public interface Provider {

    Object get();
}
