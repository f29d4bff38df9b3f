package aztec.result;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.ResultPoint;

/**
 * <p>Encapsulates the result of detecting a barcode in an image. This includes the raw
 * matrix of black/white pixels corresponding to the barcode, and possibly points of interest
 * in the image, like the location of finder patterns or corners of the barcode in the image.</p>
 */
public final class AztecDetectorResult {

  public final BitMatrix matrix;
  /**
   * Points of interest in the image, later reported as the result points.
   */
  public final ResultPoint[] points;
  /**
   * True for the compact symbol form, false for full-range.
   */
  public final boolean compact;
  public final int nbDatablocks;
  public final int nbLayers;
  /**
   * Bits corrected during detection; the reader adds these to the decoder's corrections.
   */
  public final int eccBits;

  public AztecDetectorResult(BitMatrix matrix,
                             ResultPoint[] points,
                             boolean compact,
                             int nbDatablocks,
                             int nbLayers, int eccBits) {
    this.matrix = matrix;
    this.points = points;
    this.compact = compact;
    this.nbDatablocks = nbDatablocks;
    this.nbLayers = nbLayers;
    this.eccBits = eccBits;
  }

}
