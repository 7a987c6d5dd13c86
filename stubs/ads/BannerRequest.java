// Stand-in for the ad SDK's banner ad request.
package ads;

import tokens.Token;

public final class BannerRequest {
    public final Token token;

    public BannerRequest(Token token) {
        this.token = token;
    }
}
