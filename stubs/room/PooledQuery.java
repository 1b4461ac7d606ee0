// Stand-in for Room's pooled query (RoomSQLiteQuery; Room is not on the build path): SQL text plus its bound string
// arguments.
package room;

public class PooledQuery {

    public final String sql;
    public final String[] args;

    private PooledQuery(int count, String sql) {
        this.sql = sql;
        this.args = new String[count];
    }

    /**
     * Always a new query; Room reuses pooled instances.
     */
    public static PooledQuery acquire(int count, String sql) {
        return new PooledQuery(count, sql);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void release() {
        java.util.Arrays.fill(args, null);
    }

    public String[] arguments() {
        return args.clone();
    }
}
