// Stand-in for Room's pooled query (R8-named): SQL text plus its bound string arguments.
package y1;

public class g {

    public final String sql;
    public final String[] args;

    private g(int count, String sql) {
        this.sql = sql;
        this.args = new String[count];
    }

    public static g a(int count, String sql) {
        return new g(count, sql);
    }

    public void f(int index) {
        args[index - 1] = null;
    }

    public void g(int index, String value) {
        args[index - 1] = value;
    }

    public void h() {
        java.util.Arrays.fill(args, null);
    }

    public String[] arguments() {
        return args.clone();
    }
}
