// Stand-in for the com.king ZXingLite library (not served): decodes a frame (or the area its DecodeConfig
// names) with ZXing's MultiFormatReader.
package com.king.zxing.analyze;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.DecodeConfig;

public class MultiFormatAnalyzer implements Analyzer<Result> {
    private final DecodeConfig config;
    private final MultiFormatReader reader = new MultiFormatReader();

    public MultiFormatAnalyzer(DecodeConfig config) {
        this.config = config;
    }

    /**
     * Takes a Bitmap and returns the decoded result, or null when nothing decodes, where
     * ZXingLite's analyzer takes a CameraX ImageProxy and reports its result through a listener.
     */
    @Override
    public AnalyzeResult<Result> analyze(Bitmap frame) {
        int w = frame.getWidth(), h = frame.getHeight();
        int[] px = new int[w * h];
        frame.getPixels(px, 0, w, 0, 0, w, h);
        RGBLuminanceSource source = new RGBLuminanceSource(w, h, px);
        try {
            if (!config.isFullAreaScan()) {
                int size = (int) (Math.min(w, h) * config.getAreaRectRatio());
                int left = Math.max(0, Math.min(w - size, (w - size) / 2 + config.getAreaRectHorizontalOffset()));
                int top = Math.max(0, Math.min(h - size, (h - size) / 2 + config.getAreaRectVerticalOffset()));
                return new AnalyzeResult<>(frame, decode(source.crop(left, top, size, size)));
            }
            return new AnalyzeResult<>(frame, decode(source));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private Result decode(com.google.zxing.LuminanceSource source) throws ReaderException {
        return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), config.getHints());
    }
}
