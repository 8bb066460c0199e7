/*
 * Picks the lexer for source: a plain StringLexer when the codec config is disabled, otherwise a
 * StringLexerImpl.
 */
package unnamed;

public final class ProviderSelectorKt {
    
    public static final StringLexer selectProvider(final Codec2 codec, String source) {
        if (!codec.getConfig().isEnabled()) {
            return new StringLexer(source);
        }
        return (StringLexer)new StringLexerImpl(source);
    }
}
