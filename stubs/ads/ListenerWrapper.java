// Stand-in for the ad SDK's banner ad request.
package ads;

import tokens.Token;

public final class ListenerWrapper {
    public final Token token;

    public ListenerWrapper(Token token) {
        this.token = token;
    }
}
