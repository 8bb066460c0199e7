/*
 * Defines sixteen fixed TokenType2 constants and a lookup table from code to constant. Each
 * constant holds an integer code, mask, bit, value, shift and order, plus an AlgorithmId group.
 * The static map is filled from the constants after they are created, so fromCode finds any of
 * them once the class is initialised. Constants 9 to 16 repeat the numbers of constants 1 to 8 in
 * the same order and differ only in code and group.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TokenType2 {
    /**
     * The first four constants share mask 0x20 and the next four share 0x18; within each four, bit
     * takes 1, 2, 4 and 8 in turn.
     */
    public static final TokenType2 BREAK_TOKEN = new TokenType2(
            1,
            0x20, 1,                         // mask / bit
            0x109, 7,                        // token value / shift
            8516,                            // order
            ObjectIdentifiers.HASH_ALGORITHM_1
    );
    public static final TokenType2 CATCH_TOKEN = new TokenType2(
            2,
            0x20, 2,
            0x85, 6,
            4292,
            ObjectIdentifiers.HASH_ALGORITHM_1
    );
    public static final TokenType2 CLASS_TOKEN = new TokenType2(
            3,
            0x20, 4,
            0x43, 4,
            2180,
            ObjectIdentifiers.HASH_ALGORITHM_1
    );
    public static final TokenType2 CONST_TOKEN = new TokenType2(
            4,
            0x20, 8,
            0x22, 0,
            1124,
            ObjectIdentifiers.HASH_ALGORITHM_1
    );
    public static final TokenType2 FINAL_TOKEN = new TokenType2(
            5,
            0x18, 1,
            0xC8, 8,
            5436,
            ObjectIdentifiers.HASH_ALGORITHM_1
    );
    public static final TokenType2 SUPER_TOKEN = new TokenType2(
            6,
            0x18, 2,
            0x65, 6,
            2940,
            ObjectIdentifiers.HASH_ALGORITHM_1
    );
    public static final TokenType2 THROW_TOKEN = new TokenType2(
            7,
            0x18, 4,
            0x33, 4,
            1500,
            ObjectIdentifiers.HASH_ALGORITHM_1
    );
    public static final TokenType2 WHILE_TOKEN = new TokenType2(
            8,
            0x18, 8,
            0x1A, 0,
            1020,
            ObjectIdentifiers.HASH_ALGORITHM_1
    );

    /**
     * From here the numbers of the first eight constants repeat with the other group, so only code
     * and group tell a constant from its counterpart eight codes earlier.
     */
    public static final TokenType2 IMPORT_TOKEN = new TokenType2(
            9,
            0x20, 1,
            0x109, 7,
            8516,
            ObjectIdentifiers.HASH_ALGORITHM_18
    );
    public static final TokenType2 NATIVE_TOKEN = new TokenType2(
            10,
            0x20, 2,
            0x85, 6,
            4292,
            ObjectIdentifiers.HASH_ALGORITHM_18
    );
    public static final TokenType2 PUBLIC_TOKEN = new TokenType2(
            11,
            0x20, 4,
            0x43, 4,
            2180,
            ObjectIdentifiers.HASH_ALGORITHM_18
    );
    public static final TokenType2 RETURN_TOKEN = new TokenType2(
            12,
            0x20, 8,
            0x22, 0,
            1124,
            ObjectIdentifiers.HASH_ALGORITHM_18
    );
    public static final TokenType2 STATIC_TOKEN = new TokenType2(
            13,
            0x18, 1,
            0xC8, 8,
            5436,
            ObjectIdentifiers.HASH_ALGORITHM_18
    );
    public static final TokenType2 SWITCH_TOKEN = new TokenType2(
            14,
            0x18, 2,
            0x65, 6,
            2940,
            ObjectIdentifiers.HASH_ALGORITHM_18
    );
    public static final TokenType2 THROWS_TOKEN = new TokenType2(
            15,
            0x18, 4,
            0x33, 4,
            1500,
            ObjectIdentifiers.HASH_ALGORITHM_18
    );
    public static final TokenType2 DEFAULT_TOKEN = new TokenType2(
            16,
            0x18, 8,
            0x1A, 0,
            1020,
            ObjectIdentifiers.HASH_ALGORITHM_18
    );

    /**
     * Keyed by boxed Integer codes; the codes 1 to 16 are all distinct, so each constant gets its
     * own entry.
     */
    public static final Map<Object, TokenType2> BY_CODE;

    static {
        // Built in a static block placed after the constant fields, so all sixteen are non-null
        // when codeOf reads them; moving this block above them would make codeOf throw
        // NullPointerException.
        BY_CODE = new HashMap<Object, TokenType2>() {
            {
                put(codeOf(BREAK_TOKEN), BREAK_TOKEN);
                put(codeOf(CATCH_TOKEN), CATCH_TOKEN);
                put(codeOf(CLASS_TOKEN), CLASS_TOKEN);
                put(codeOf(CONST_TOKEN), CONST_TOKEN);
                put(codeOf(FINAL_TOKEN), FINAL_TOKEN);
                put(codeOf(SUPER_TOKEN), SUPER_TOKEN);
                put(codeOf(THROW_TOKEN), THROW_TOKEN);
                put(codeOf(WHILE_TOKEN), WHILE_TOKEN);
                put(codeOf(IMPORT_TOKEN), IMPORT_TOKEN);
                put(codeOf(NATIVE_TOKEN), NATIVE_TOKEN);
                put(codeOf(PUBLIC_TOKEN), PUBLIC_TOKEN);
                put(codeOf(RETURN_TOKEN), RETURN_TOKEN);
                put(codeOf(STATIC_TOKEN), STATIC_TOKEN);
                put(codeOf(SWITCH_TOKEN), SWITCH_TOKEN);
                put(codeOf(THROWS_TOKEN), THROWS_TOKEN);
                put(codeOf(DEFAULT_TOKEN), DEFAULT_TOKEN);
            }
        };
    }

    public final int code;
    public final int mask;
    public final int bit;
    public final int value;
    public final int shift;
    public final int order;
    /**
     * Comes from ObjectIdentifiers and is the only value besides code that differs between a
     * constant and its counterpart eight codes away.
     */
    public final AlgorithmId group;

    /**
     * Stores the arguments without checks; codes are not checked for uniqueness, so a new constant
     * reusing a code would replace the earlier one in BY_CODE, since HashMap.put overwrites.
     */
    public TokenType2(
            int code,
            int mask,
            int bit,
            int value,
            int shift,
            int order,
            AlgorithmId group
    ) {
        this.code = code;
        this.mask = mask;
        this.bit = bit;
        this.value = value;
        this.shift = shift;
        this.order = order;
        this.group = group;
    }

    public int getBit() {
        return bit;
    }

    public int getMask() {
        return mask;
    }

    public int getValue() {
        return value;
    }

    public AlgorithmId getGroup() {
        return group;
    }

    public int getCode() {
        return code;
    }

    public int getShift() {
        return shift;
    }

    /**
     * Used while building BY_CODE; the returned int is boxed to Integer as the map key.
     */
    public static int codeOf(TokenType2 token) {
        return token.code;
    }

    /**
     * Boxes code to Integer so it matches the keys stored through codeOf; fromCode(5) gives
     * FINAL_TOKEN, while a code outside 1 to 16, such as 0 or 17, returns null.
     */
    public static TokenType2 fromCode(int code) {
        return BY_CODE.get(code);
    }
}
