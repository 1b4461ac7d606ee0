// Stand-in for Remote Config's container cache (R8-named): c() gives the cached container.
package p8;

public class b_2 {

    public c_2 container;

    public c_2 c() {
        return container;
    }
}
