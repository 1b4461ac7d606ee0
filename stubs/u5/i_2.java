// Stand-in for a Tasks completion source (R8-named; not rebuilt): keeps the value it is completed with.
package u5;

public class i_2 {

    public Object value;

    public void c(Object value) {
        this.value = value;
    }
}
