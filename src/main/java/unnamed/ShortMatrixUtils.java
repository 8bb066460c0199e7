/*
 * Converts between byte arrays and short matrices or cubes, reading each byte as unsigned 0–255,
 * and fills them from a SecureRandom. Matrices use column-major order, index col*rows + row. Cubes
 * are ordered by row, then column, then layer, and in upper-triangular mode they skip entries with
 * row > col. The read methods return the number of bytes consumed, so callers can advance their
 * offset.
 */
package unnamed;

import java.security.SecureRandom;

public class ShortMatrixUtils {

    /**
     * Returns rows*cols; cols comes from matrix[0]. A 2x3 matrix reads bytes[offset] through
     * bytes[offset+5], and matrix[1][0] comes from bytes[offset+1].
     */
    public static int readShortMatrix(short[][] matrix, byte[] bytes, int offset)
    {
        // fill the matrix column by column from the bytes starting at offset
        int rows = matrix.length;
        int cols = matrix[0].length;
        int row = 0;
        int index = offset;
        int col = 0;
        while (col < cols) {
            row = 0;
            while (row < rows) {
                // Masking with 0xff reads the byte as unsigned, so byte -1 is stored as 255, not
                // -1.
                matrix[row][col] = (short) (0x000000ff & bytes[index]);
                index++;
                row++;
            }
            col++;
        }

        return rows * cols;
    }

    /**
     * Draws rows*cols random bytes and places them column-major, so every entry lies in 0–255.
     */
    public static short[][] randomShortMatrix(SecureRandom random, int rows, int cols)
    {
        byte[] bytes = new byte[rows * cols];
        random.nextBytes(bytes);
        short[][] matrix = new short[rows][cols];
        int col;
        for (col = 0; col < cols; ++col)
        {
            int row = 0;
            while (row < rows)
            {
                matrix[row][col] = (short) (0x000000ff & bytes[col * rows + row]);
                row++;
            }
        }

        return matrix;
    }

    /**
     * Returns the number of bytes read. With rows = cols = 3 and depth 2, triangular mode reads 6
     * entries per layer, 12 bytes in all.
     */
    public static int readShortCube(short[][][] cube, byte[] bytes, int offset, boolean upperTriangular)
    {
        // fill the cube from the bytes starting at offset; when triangular, only entries with row <= col
        int depth = cube.length;
        int rows = cube[0].length;
        int cols = cube[0][0].length;
        int count = 0;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                // Layer is the innermost loop, so every layer's value for one (row, col) sits in
                // adjacent bytes.
                for (int layer = 0; layer < depth; layer++) {
                    if (!upperTriangular || row <= col) {
                        cube[layer][row][col] = (short) (0x000000ff & bytes[count + offset]);
                        count++;
                    }
                }
            }
        }

        return count;
    }

    /**
     * Inverse of readShortMatrix's column-major layout. The byte cast keeps only the low 8 bits,
     * so a stored 256 is written as 0.
     */
    public static byte[] toByteArray(short[][] matrix)
    {
        int rows = matrix.length;
        int cols = matrix[0].length;
        byte[] bytes = new byte[rows * cols];
        int col;
        for (col = 0; col < cols; ++col)
        {
            int row = 0;
            while (row < rows)
            {
                bytes[col * rows + row] = (byte) matrix[row][col];
                row++;
            }
        }

        return bytes;
    }

    /**
     * Allocates a new outer array and fills each slot with ByteArrays2.copy of the matching row.
     */
    public static short[][] copyMatrix(short[][] matrix)
    {
        short[][] copy = new short[matrix.length][];
        int i = 0;
        while (i < matrix.length)
        {
            copy[i] = ByteArrays2.copy(matrix[i]);
            i++;
        }

        return copy;
    }

    /**
     * Writes in the same row, column, layer order that readShortCube reads, so values in 0–255
     * round-trip.
     */
    public static byte[] cubeToBytes(short[][][] cube, boolean upperTriangular)
    {
        // convert the cube to bytes; when triangular, only entries with row <= col
        int depth = cube.length;
        int rows = cube[0].length;
        int cols = cube[0][0].length;
        byte[] bytes;
        if (upperTriangular)
        {
            // Sized for square slices: with rows = cols = 4 and depth 3 this is (5*4/2)*3 = 30
            // bytes.
            bytes = new byte[(rows + 1) * rows / 2 * depth];
        } else {
            bytes = new byte[depth * rows * cols];
        }

        int index = 0;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                for (int layer = 0; layer < depth; layer++) {
                    if (!upperTriangular || row <= col) {
                        bytes[index] = (byte) cube[layer][row][col];
                        index++;
                    }
                }
            }
        }

        return bytes;
    }

    /**
     * The outer two levels are new arrays sized from cube.length and cube[0].length; each
     * innermost row comes from ByteArrays2.copy.
     */
    public static short[][][] copyCube(short[][][] cube)
    {
        // copy the cube
        int depth = cube.length;
        int rows = cube[0].length;
        short[][][] copy = new short[depth][rows][];
        for (int i = 0; i < cube.length; i++) {
            for (int j = 0; j < cube[0].length; j++) {
                copy[i][j] = ByteArrays2.copy(cube[i][j]);
            }
        }

        return copy;
    }

    /**
     * With a 32-byte digest and outputLength 70, the first block hashes the input. The second
     * comes from feeding the first block back in, and the third from the second. The output is
     * both full blocks plus the first 6 bytes of the third.
     */
    public static byte[] expandDigest(Digest digest, byte[] input, int outputLength)
    {
        // stretch the digest of the input to outputLength bytes by rehashing the last block
        int size = digest.getDigestSize();
        digest.update(input, 0, input.length);
        byte[] block = new byte[size];
        digest.doFinal(block, 0);
        byte[] output;
        if (outputLength == size)
        {
            output = block;
        } else {
            // A request shorter than one digest truncates the first block.
            if (outputLength < size)
            {
                output = ByteArrays2.copyOf(block, outputLength);
            } else {
                output = ByteArrays2.copyOf(block, size);
                outputLength -= size;

                while (outputLength >= size)
                {
                    digest.update(block, 0, size);
                    block = new byte[size];
                    digest.doFinal(block, 0);
                    output = ByteArrays2.concat(output, block);
                    outputLength -= size;
                }

                // A final partial block contributes only its first outputLength bytes.
                if (outputLength > 0)
                {
                    digest.update(block, 0, size);
                    byte[] last = new byte[size];
                    digest.doFinal(last, 0);
                    int length = output.length;
                    byte[] padded = ByteArrays2.copyOf(output, length + outputLength);
                    System.arraycopy(last, 0, padded, length, outputLength);
                    output = padded;
                }
            }
        }

        return output;
    }

    /**
     * Uses the same byte count and ordering as cubeToBytes. Entries below the diagonal in
     * triangular mode keep the array default of 0.
     */
    public static short[][][] randomShortCube(
            SecureRandom random,
            int depth,
            int rows,
            int cols,
            boolean upperTriangular
    ) {
        // create and fill cube
        byte[] bytes;
        if (upperTriangular)
        {
            bytes = new byte[(rows + 1) * rows / 2 * depth];
        } else {
            bytes = new byte[depth * rows * cols];
        }

        random.nextBytes(bytes);
        short[][][] cube = new short[depth][rows][cols];
        int index = 0;
        int row = 0;
        while (row < rows)
        {
            for (int col = 0; col < cols; ++col)
            {
                for (int layer = 0; layer < depth; ++layer)
                {
                    if (!upperTriangular || row <= col)
                    {
                        cube[layer][row][col] = (short) (0x000000ff & bytes[index]);
                        ++index;
                    }
                }
            }

            ++row;
        }

        return cube;
    }
}
