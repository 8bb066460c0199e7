/*
 * Twenty fixed token kinds. Each holds a code, a flags value of 24 or 32, an offset from 5 to 25
 * in steps of 5, and an AlgorithmId source. The static initializer creates all twenty before it
 * fills byCode, because each key is read through codeOf. fromCode then looks a kind up by its
 * code. Codes run from 5 to 24: the first ten use HASH_ALGORITHM_1 and the last ten use
 * HASH_ALGORITHM_18.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Not an enum: the kinds are plain static instances, compared by identity, and the constructor can
 * still be called from elsewhere.
 */
public class TokenKind {

    public static final TokenKind KEYWORD_BREAK;
    public static final TokenKind KEYWORD_CATCH;
    public static final TokenKind KEYWORD_CLASS;
    public static final TokenKind KEYWORD_CONST;
    public static final TokenKind KEYWORD_DEFAULT;
    public static final TokenKind KEYWORD_ELSE;
    public static final TokenKind KEYWORD_EXTENDS;
    public static final TokenKind KEYWORD_FINAL;
    public static final TokenKind KEYWORD_GOTO;
    public static final TokenKind KEYWORD_IMPORT;
    public static final TokenKind KEYWORD_NATIVE;
    public static final TokenKind KEYWORD_PUBLIC;
    public static final TokenKind KEYWORD_RETURN;
    public static final TokenKind KEYWORD_STATIC;
    public static final TokenKind KEYWORD_SUPER;
    public static final TokenKind KEYWORD_SWITCH;
    public static final TokenKind KEYWORD_THIS;
    public static final TokenKind KEYWORD_THROW;
    public static final TokenKind KEYWORD_THROWS;
    public static final TokenKind KEYWORD_WHILE;
    // Lookup table from code to kind.
    public static Map<Object, TokenKind> byCode;
    static {
        // The first ten kinds, codes 5 to 14, share this source.
        AlgorithmId algorithmId = ObjectIdentifiers.HASH_ALGORITHM_1;
        // Arguments run code, flags, offset, source; KEYWORD_ELSE is code 5, flags 32, offset 5.
        KEYWORD_ELSE = new TokenKind(5, (int) 32, 5, algorithmId);
        KEYWORD_GOTO = new TokenKind(6, (int) 32, 10, algorithmId);
        KEYWORD_THIS = new TokenKind(7, (int) 32, 15, algorithmId);
        KEYWORD_BREAK = new TokenKind(8, (int) 32, 20, algorithmId);
        KEYWORD_CATCH = new TokenKind(9, (int) 32, 25, algorithmId);
        // From code 10 the flags drop to 24 and the offsets start again at 5, so flags and offset
        // together tell this group of five from the one before.
        KEYWORD_CLASS = new TokenKind(10, (int) 24, 5, algorithmId);
        KEYWORD_CONST = new TokenKind(11, (int) 24, 10, algorithmId);
        KEYWORD_FINAL = new TokenKind(12, (int) 24, 15, algorithmId);
        KEYWORD_SUPER = new TokenKind(13, (int) 24, 20, algorithmId);
        KEYWORD_THROW = new TokenKind(14, (int) 24, 25, algorithmId);
        // The last ten kinds repeat the same flags and offset pattern with this source. Only the
        // source tells code 5 from code 15, since both have flags 32 and offset 5.
        AlgorithmId algorithmId2 = ObjectIdentifiers.HASH_ALGORITHM_18;
        KEYWORD_WHILE = new TokenKind(15, (int) 32, 5, algorithmId2);
        KEYWORD_IMPORT = new TokenKind(16, (int) 32, 10, algorithmId2);
        KEYWORD_NATIVE = new TokenKind(17, (int) 32, 15, algorithmId2);
        KEYWORD_PUBLIC = new TokenKind(18, (int) 32, 20, algorithmId2);
        KEYWORD_RETURN = new TokenKind(19, (int) 32, 25, algorithmId2);
        KEYWORD_STATIC = new TokenKind(20, (int) 24, 5, algorithmId2);
        KEYWORD_SWITCH = new TokenKind(21, (int) 24, 10, algorithmId2);
        KEYWORD_THROWS = new TokenKind(22, (int) 24, 15, algorithmId2);
        KEYWORD_DEFAULT = new TokenKind(23, (int) 24, 20, algorithmId2);
        KEYWORD_EXTENDS = new TokenKind(24, (int) 24, 25, algorithmId2);
        // Built only after every constant is assigned; run earlier, codeOf would get a null kind.
        // The anonymous HashMap subclass fills itself in its instance initializer.
        byCode = new HashMap<Object, TokenKind>() {
            {
                TokenKind tokenKind = TokenKind.KEYWORD_ELSE;
                // The int from codeOf is autoboxed to Integer, the same key type that fromCode
                // looks up with Integer.valueOf.
                put(TokenKind.codeOf(tokenKind), tokenKind);
                TokenKind tokenKind2 = TokenKind.KEYWORD_GOTO;
                put(TokenKind.codeOf(tokenKind2), tokenKind2);
                TokenKind tokenKind3 = TokenKind.KEYWORD_THIS;
                put(TokenKind.codeOf(tokenKind3), tokenKind3);
                TokenKind tokenKind4 = TokenKind.KEYWORD_BREAK;
                put(TokenKind.codeOf(tokenKind4), tokenKind4);
                TokenKind tokenKind5 = TokenKind.KEYWORD_CATCH;
                put(TokenKind.codeOf(tokenKind5), tokenKind5);
                TokenKind tokenKind6 = TokenKind.KEYWORD_CLASS;
                put(TokenKind.codeOf(tokenKind6), tokenKind6);
                TokenKind tokenKind7 = TokenKind.KEYWORD_CONST;
                put(TokenKind.codeOf(tokenKind7), tokenKind7);
                TokenKind tokenKind8 = TokenKind.KEYWORD_FINAL;
                put(TokenKind.codeOf(tokenKind8), tokenKind8);
                TokenKind tokenKind9 = TokenKind.KEYWORD_SUPER;
                put(TokenKind.codeOf(tokenKind9), tokenKind9);
                TokenKind tokenKind10 = TokenKind.KEYWORD_THROW;
                put(TokenKind.codeOf(tokenKind10), tokenKind10);
                TokenKind tokenKind11 = TokenKind.KEYWORD_WHILE;
                put(TokenKind.codeOf(tokenKind11), tokenKind11);
                TokenKind tokenKind12 = TokenKind.KEYWORD_IMPORT;
                put(TokenKind.codeOf(tokenKind12), tokenKind12);
                TokenKind tokenKind13 = TokenKind.KEYWORD_NATIVE;
                put(TokenKind.codeOf(tokenKind13), tokenKind13);
                TokenKind tokenKind14 = TokenKind.KEYWORD_PUBLIC;
                put(TokenKind.codeOf(tokenKind14), tokenKind14);
                TokenKind tokenKind15 = TokenKind.KEYWORD_RETURN;
                put(TokenKind.codeOf(tokenKind15), tokenKind15);
                TokenKind tokenKind16 = TokenKind.KEYWORD_STATIC;
                put(TokenKind.codeOf(tokenKind16), tokenKind16);
                TokenKind tokenKind17 = TokenKind.KEYWORD_SWITCH;
                put(TokenKind.codeOf(tokenKind17), tokenKind17);
                TokenKind tokenKind18 = TokenKind.KEYWORD_THROWS;
                put(TokenKind.codeOf(tokenKind18), tokenKind18);
                TokenKind tokenKind19 = TokenKind.KEYWORD_DEFAULT;
                put(TokenKind.codeOf(tokenKind19), tokenKind19);
                TokenKind tokenKind20 = TokenKind.KEYWORD_EXTENDS;
                put(TokenKind.codeOf(tokenKind20), tokenKind20);
            }
        };
    }

    public final int flags;
    public final int code;
    public final AlgorithmId source;
    public final int offset;

    public int getFlags() {
        return this.flags;
    }

    public int getCode() {
        return this.code;
    }

    public AlgorithmId getSource() {
        return this.source;
    }

    public int getOffset() {
        return this.offset;
    }

    /**
     * Parameters come in the order code, flags, offset, source, which differs from the order of
     * the field declarations.
     */
    public TokenKind(int code, int flags, int offset, AlgorithmId source) {
        this.flags = flags;
        this.offset = offset;
        this.source = source;
        this.code = code;
    }

    /**
     * Returns null for any code outside 5 to 24, such as 0 or 25. fromCode(15) returns
     * KEYWORD_WHILE.
     */
    public static TokenKind fromCode(int code) {
        return byCode.get(Integer.valueOf(code));
    }

    /**
     * Static form of getCode, used for the map keys. It dereferences kind, so a null argument
     * throws NullPointerException.
     */
    public static int codeOf(TokenKind kind) {
        return kind.code;
    }
}
