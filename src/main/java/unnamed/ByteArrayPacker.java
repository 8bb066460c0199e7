/*
 * Packs codec structures into byte arrays and reads them back, using counts and strides from
 * CodecParams. concatenatePayload joins 320 bytes from each cell. encodeFrames returns six frames:
 * the three given arrays, then the matrix rows, the error vectors, and 416-byte cells.
 * decodeFrames fills the given matrix, vectors and cells in place using the same strides.
 */
package unnamed;

public class ByteArrayPacker {

      public static byte[] concatenatePayload(CellArray cellArray, CodecParams cryptoInfo)
      {
           // The payload is 32 bytes shorter than the total size. Cell i fills bytes i*320 up to
           // i*320+320, so cellCount*320 must fit or arraycopy throws. For example, 3 cells fill
           // bytes 0 to 959.
           int payloadSize = cryptoInfo.getTotalSize() - 32;
           byte[] payload = new byte[payloadSize];

           for (int i = 0; i < cryptoInfo.getCellCount(); i++) {
                System.arraycopy(cellArray.get(i).getData(), 0, payload, i * 320, 320);
           }
           return payload;
      }

      public static byte[][] encodeFrames(byte[] firstRow, byte[] iv, byte[] temp, CellArray cellArray, Matrix2 matrix, CellArray errorVectors, CodecParams cryptoInfo)
      {
           byte[][] frames = new byte[6][];

           int cellNum;
           // [0] first row
           frames[0] = firstRow;
           // [1] temp
           frames[1] = temp;
           // [2] iv
           frames[2] = iv;

           // [3] concatenated matrix rows
           frames[3] = new byte[cryptoInfo.getRowCount() * cryptoInfo.getRowSize()];
           for (cellNum = 0; cellNum < cryptoInfo.getRowCount(); cellNum++) {
                    // Row n starts at n*rowSize; with a rowSize of 64, row 2 starts at offset 128.
                    matrix.getRow(cellNum).writeVector(frames[3], cellNum * cryptoInfo.getRowSize());
           }

           // [4] concatenated error vectors
           frames[4] = new byte[cryptoInfo.getCellCount() * cryptoInfo.getRowSize()];
           for (cellNum = 0; cellNum < cryptoInfo.getCellCount(); cellNum++) {
                    errorVectors.get(cellNum).writeVector(frames[4], cellNum * cryptoInfo.getRowSize());
           }

           // [5] concatenated cells
           frames[5] = new byte[cryptoInfo.getCellCount() * 416];
           for (cellNum = 0; cellNum < cryptoInfo.getCellCount(); cellNum++) {
                    // Here each cell takes 416 bytes, unlike the 320 used in concatenatePayload.
                    cellArray.get(cellNum).writeCell(frames[5], cellNum * 416);
           }

           return frames;
      }

  /**
   * Each source array must hold at least count*stride bytes, or the reads run past its end.
   */
  public static void decodeFrames(CellArray cellArray, Matrix2 matrix, CellArray errorVectors, byte[] firstRow, byte[] concatenatedTransitionMatrixRows, byte[] errorVectorsBytes, CodecParams cryptoInfo)
  {
       // read matrix rows
       for (int rowNum = 0; rowNum < cryptoInfo.getRowCount(); rowNum++) {
            matrix.getRow(rowNum).readVector(concatenatedTransitionMatrixRows, rowNum * cryptoInfo.getRowSize());
       }

       // read error vectors
       for (int vectorNum = 0; vectorNum < cryptoInfo.getCellCount(); vectorNum++) {
            errorVectors.get(vectorNum).readVector(errorVectorsBytes, vectorNum * cryptoInfo.getRowSize());
       }

       // read cells
       for (int cellNum = 0; cellNum < cryptoInfo.getCellCount(); cellNum++) {
            cellArray.get(cellNum).readCell(firstRow, cellNum * 416);
       }
  }
}
