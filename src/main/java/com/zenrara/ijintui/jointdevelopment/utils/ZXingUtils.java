/*
 * Renders a string as a QR code bitmap: QRCodeWriter encodes it into a BitMatrix at the requested
 * size, each module becomes a black or white ARGB pixel, and the array fills a new bitmap.
 */
package com.zenrara.ijintui.jointdevelopment.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码工具类
 */
public class ZXingUtils {

    /**
     * 生成二维码: a black on white QR code of content, width by height pixels. null for empty
     * content or when it cannot be encoded.
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        if (content == null || content.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets Chinese text encode; level H gives the most error correction, and a
            // margin of 1 keeps a narrow quiet border.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels go in row-major order, matching the stride of width passed to
                    // setPixels.
                    pixels[y * width + x] = bitMatrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // A failed encoding is only logged, and the caller gets null.
            e.printStackTrace();
            return null;
        }
    }
}
