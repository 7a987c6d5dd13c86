// Stand-in for the ad SDK's request builder token.
package tokens;

public final class Token {
    public final int kind;

    public Token(int kind) {
        this.kind = kind;
    }
}
