// Stand-in for a coroutine job (R8-named): a parent job with no children of its own.
package l9;

public class m_2 {
}
