package unnamed;

public final class TokenListenerAdapter implements TokenEventListener {
    public final TokenFilter filter;
    public final TokenHandler listener;

    public TokenListenerAdapter(TokenFilter tokenFilter, TokenHandler listener) {
        this.filter = tokenFilter;
        this.listener = listener;
    }

    @Override
    public final boolean onException(Exception exc) {
        this.listener.handleException(exc);
        return true;
    }

    @Override
    public final boolean onToken(Token token) {
        if (token.type == 4 && !this.filter.shouldSkip(token)) {
            String text = token.text;
            if (text != null) {
                long expiry = token.expiry;
                long timestamp = token.timestamp;
                TextToken result = new TextToken(expiry, timestamp, text);
                this.listener.dispatcher.dispatch(result);
                return true;
            }
            Logger2.warn("Null token");
        }
        return false;
    }
}
