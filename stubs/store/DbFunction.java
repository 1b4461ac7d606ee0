// Stand-in for the data transport's database function (not rebuilt).
package store;

public interface DbFunction {

    Object apply(Object database);
}
