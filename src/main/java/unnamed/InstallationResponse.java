/*
 * Immutable value holding one installation response: a uri, a fid, a refresh token, an auth token
 * and a response code. equals and hashCode cover all five fields. Both treat a null field and a
 * zero code as absent, so responses that compare equal also hash alike.
 */
package unnamed;

public final class InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthToken authToken;
    public final int responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, AuthToken authToken, int responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstallationResponse)) {
            return false;
        }
        InstallationResponse installationResponse = (InstallationResponse) obj;
        String uri = this.uri;
        // Each field is compared null-safely: two nulls match, while a null and a value do not.
        if (uri == null ? installationResponse.uri != null : !uri.equals(installationResponse.uri)) {
            return false;
        }
        String fid = this.fid;
        if (fid == null ? installationResponse.fid != null : !fid.equals(installationResponse.fid)) {
            return false;
        }
        String refreshToken = this.refreshToken;
        if (refreshToken == null ? installationResponse.refreshToken != null : !refreshToken.equals(installationResponse.refreshToken)) {
            return false;
        }
        AuthToken authToken = this.authToken;
        if (authToken == null ? installationResponse.authToken != null : !authToken.equals(installationResponse.authToken)) {
            return false;
        }
        int code = this.responseCode;
        // Code 0 equals only 0; other codes are compared through StringUtils2.areEqual.
        if (code != 0) {
            return StringUtils2.areEqual(code, installationResponse.responseCode);
        }
        return installationResponse.responseCode == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String uri = this.uri;
        // Fields are folded in declaration order, each XORed in and multiplied by 1000003; a null
        // field or a zero code contributes 0.
        int hashCode = ((uri == null ? 0 : uri.hashCode()) ^ 1000003) * 1000003;
        String fid = this.fid;
        int hashCode2 = (hashCode ^ (fid == null ? 0 : fid.hashCode())) * 1000003;
        String refreshToken = this.refreshToken;
        int hashCode3 = (hashCode2 ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        AuthToken authToken = this.authToken;
        int hashCode4 = (hashCode3 ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        int code = this.responseCode;
        return hashCode4 ^ (code != 0 ? StringUtils2.hash(code) : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        int code = this.responseCode;
        // Codes print by name: 1 is OK, 2 is BAD_CONFIG, and any other value, 0 included, prints
        // null.
        return "InstallationResponse{uri=" + this.uri + ", fid=" + this.fid + ", refreshToken=" + this.refreshToken + ", authToken=" + this.authToken + ", responseCode=" + (code != 1 ? code != 2 ? "null" : "BAD_CONFIG" : "OK") + "}";
    }
}
