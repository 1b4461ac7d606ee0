// Stand-in for an appcompat delegate piece (R8-named in the library; type only).
package appcompat;

public class DelegatePart {
}
