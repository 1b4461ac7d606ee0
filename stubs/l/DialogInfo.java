// Stand-in for an obfuscated appcompat menu type (parameter type only).
package l;

public class DialogInfo {
}
