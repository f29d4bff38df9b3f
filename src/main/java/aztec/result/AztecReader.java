/*
 * Finds and decodes an Aztec symbol in the image's black matrix with zxing's Detector and Decoder.
 * It reads the symbol unmirrored first and tries a mirrored read only if that fails. The Result
 * carries the text, raw bytes and corner points of the read that succeeded, plus metadata that
 * includes the errors fixed by the detector and the decoder together. If both reads fail, the
 * first read's exception is rethrown in preference to the mirrored read's.
 */
package aztec.result;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode Aztec codes in an image.
 *
 */
public final class AztecReader implements Reader {

  /**
   * Locates and decodes an Aztec code in an image.
   *
   * @return a String representing the content encoded by the Aztec code
   * @throws NotFoundException if an Aztec code cannot be found
   * @throws FormatException if an Aztec code cannot be decoded
   */
  @Override
  public final Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
    // Passing null hints means no result-point callback is notified.
    return decode(image, null);
  }

  @Override
  public final Result decode(BinaryBitmap image, Map hints)
      throws NotFoundException, FormatException {

    DecoderResult decoderResult = null;
    ResultPoint[] points = null;
    int detectorErrorsCorrected = 0;
    // The first read's exceptions are kept so they can win over the mirrored read's if both fail.
    NotFoundException notFoundException = null;
    FormatException formatException = null;
    BitMatrix matrix = image.getBlackMatrix();
    // One Detector over the same matrix serves both the unmirrored and the mirrored read.
    Detector detector = new Detector(matrix);
    try {
      AztecDetectorResult detectorResult = detector.detect(false); // don't mirror
      points = detectorResult.getPoints();
      detectorErrorsCorrected = detectorResult.getErrorsCorrected();
      decoderResult = new Decoder().decode(detectorResult);
    } catch (NotFoundException re) {
      notFoundException = re;
    } catch (FormatException re) {
      formatException = re;
    }
    // decoderResult stays null if any step of the first read threw. points and
    // detectorErrorsCorrected may already hold values from a detect that succeeded before decoding
    // failed, and the mirrored read overwrites them.
    if (decoderResult == null) {
      try {
        AztecDetectorResult detectorResult = detector.detect(true); // try mirrored
        points = detectorResult.getPoints();
        detectorErrorsCorrected = detectorResult.getErrorsCorrected();
        decoderResult = new Decoder().decode(detectorResult);
      } catch (NotFoundException | FormatException re) {
        // At most one of the two saved exceptions is non-null, because the first try throws at
        // most once. Order of precedence: the first read's NotFoundException, then its
        // FormatException, then the mirrored read's exception.
        if (notFoundException != null) {
          throw notFoundException;
        }
        if (formatException != null) {
          throw formatException;
        }
        throw re;
      }
    }
    if (hints != null) {
      ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        // Each reported point comes from the read that actually decoded.
        for (ResultPoint point : points) {
          rpcb.foundPossibleResultPoint(point);
        }
      }
    }
    // The timestamp is the current time.
    Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points,
        BarcodeFormat.AZTEC, System.currentTimeMillis());

    List<byte[]> byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    // The detector's and decoder's counts are added, e.g. 2 fixed while detecting and 3 while
    // decoding gives ERRORS_CORRECTED 5.
    int errorsCorrected = decoderResult.getErrorsCorrected().intValue() + detectorErrorsCorrected;
    result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, errorsCorrected);
    // The identifier is "]z" followed by the decoder's modifier, e.g. modifier 0 gives "]z0".
    result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]z" + decoderResult.getSymbologyModifier());

    return result;
  }

  /**
   * decode keeps no fields between calls, so there is nothing to clear.
   */
  @Override
  public final void reset() {
    // do nothing
  }

}
