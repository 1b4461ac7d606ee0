// Stand-in for the collection library's array map under its R8 name: the real SimpleArrayMap.
package r;

public class j_2 extends androidx.collection.SimpleArrayMap<Object, Object> {
}
