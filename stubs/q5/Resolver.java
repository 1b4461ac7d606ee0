// Stand-in for the measurement flag supplier interface.
package q5;

public interface Resolver {

    Object getFlagValue();
}
