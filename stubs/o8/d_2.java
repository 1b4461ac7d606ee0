// Stand-in for Remote Config's client exception (R8-named).
package o8;

public class d_2 extends Exception {

    public d_2(String message, Throwable cause) {
        super(message, cause);
    }
}
