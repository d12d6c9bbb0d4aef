/*
 * Encodes text as a QR code with ZXing and draws it into a square ARGB bitmap, with black for set
 * modules and white elsewhere. createQrBitmap uses 500 pixels a side.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 二维码生成工具类
 */

public class QrCodeUtil {

    private static int defaultSize = 50;

    public static Bitmap createQrBitmap(String content){

        return createQrBitmapWithSize(content, 500);
    }

    public static Bitmap createQrBitmapWithSize(String content, int size){

        try {
            // 需要引入core包
            QRCodeWriter writer = new QRCodeWriter();

            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // The character-set hint makes non-ASCII text encode as UTF-8.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

            //生成二维码
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size, hints);

            // The buffer is row-major, so pixel (x, y) sits at y * size + x; with size 500, x 3
            // and y 2 land at index 1003.
            int[] pixels = new int[size * size];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < size; y++)
            {
                for (int x = 0; x < size; x++)
                {
                    if (bitMatrix.get(x, y))
                        pixels[y * size + x] = 0xff000000;
                    else
                        pixels[y * size + x] = 0xffffffff;
                }
            }

            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(size, size,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0,size, size);

            return bitmap;
        } catch (WriterException e) {
            // An encoding failure is logged, and null is returned below.
            e.printStackTrace();
        }

        return null;
    }

}
