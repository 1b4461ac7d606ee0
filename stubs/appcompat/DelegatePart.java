// Stand-in for an appcompat delegate piece (type only).
package appcompat;

public class DelegatePart {
}
