/*
 * Converts between byte arrays and uppercase hex text, and packs or unpacks ints and shorts as
 * bytes. Hex parsing splits the text into character pairs and turns each pair into one byte
 * through unionBytes. The int readers shift bytes in one at a time, in either byte order.
 */
package com.tordarel.seed.utils;

public class ByteUtil {
    /**
     * bytes转16进制String（大写）
     *
     * @return 大写
     */
    public static String Bytes2HexString(byte[] bs) {
        String result = "";
        for (int i = 0; i < bs.length; i++) {
            // Masking with 0xFF stops sign extension: byte -1 would otherwise print as ffffffff
            // instead of ff.
            String hex = Integer.toHexString(bs[i] & 0xFF);
            // Pads single digits so every byte gives two characters, e.g. 0x0A becomes 0A.
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            result += hex.toUpperCase();
        }

        return result;
    }

    /**
     * bytes转HexString
     *
     * @return 大写 带分隔符
     */
    public static String Bytes2HexStringWithSpec(byte[] bs, String spec) {
        String result = "";
        for (int i = 0; i < bs.length; i++) {
            String hex = Integer.toHexString(bs[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            // The separator goes only between bytes, so {0x01, 0xAB} with ':' gives 01:AB.
            if (i > 0) {
                result += spec + hex.toUpperCase();
            } else {
                result += hex.toUpperCase();
            }
        }

        return result;
    }


    /**
     * HexString转成bytes
     */

    public static byte[] HexString2Bytes(String hs) {
        // An odd-length string gets a leading zero, so ABC is read as 0ABC and yields {0x0A,
        // 0xBC}.
        if (hs.length() % 2 == 1) {
            hs = "0" + hs;
        }
        byte[] b = new byte[hs.length() / 2];
        byte[] hbs = hs.getBytes();
        for (int i = 0; i < hs.length() / 2; i++) {
            byte b1 = hbs[i * 2];
            byte b2 = hbs[i * 2 + 1];
            b[i] = unionBytes(b1, b2);
        }

        return b;
    }

    /**
     * 把b1, b2转换16进制byte，并且合为一个byte
     */

    public static byte unionBytes(byte b1, byte b2) {
        // Each character is decoded as one hex digit; anything outside 0-9, a-f and A-F makes
        // Byte.decode throw NumberFormatException.
        Byte bb1 = Byte.decode("0x" + new String(new byte[]{b1}));
        Byte bb2 = Byte.decode("0x" + new String(new byte[]{b2}));
        // The high digit moves up four bits, leaving its low nibble zero, so XOR with the low
        // digit (0-15) merges them: A and 5 give 0xA5, which is -91 as a byte.
        return (byte) ((bb1 << 04) ^ bb2);
    }

    public static int ByteToInt(byte b) {
        byte[] bs = new byte[]{0, 0, 0, 0};
        // Putting b in the last slot and reading big-endian yields its unsigned value, e.g. (byte)
        // 0x80 gives 128.
        bs[3] = b;
        return ByteToInt(bs, false);
    }

    /**
     * 将byte数组转换为int类型数据
     *
     * @param bs 输入字节数组
     * @param zs 为高字节序相对为小端，为地字节序相对为大端
     */
    public static final int ByteToInt(byte[] bs, boolean zs) {
        if (bs == null)
            throw new IllegalArgumentException("byte array is null!");
        if (bs.length > 4)
            throw new IllegalArgumentException("byte array size > 4 !");

        int result = 0;
        // 高字节序相对为小端,将字节高位的放低位
        if (zs) {
            for (int i = bs.length - 1; i >= 0; i--) {
                result <<= 8;
                result |= (bs[i] & 0xff);
            }
        } else {
            // 低字节序相对为大端
            for (int i = 0; i < bs.length; i++) {
                result <<= 8;
                result |= (bs[i] & 0xff);
            }

        }

        return result;
    }

    /**
     * short类型转字节
     *
     * @param s 取short的后两个字节的值,既：转换范围-32768=~=32767
     * @return 返回字节数组[高字节,低字节]
     */
    public static byte[] shortToByte(int s) {
        byte[] bs = new byte[2];
        // Only the low 16 bits are kept, so 0x12345 becomes {0x23, 0x45}.
        bs[0] = (byte) ((s >> 8) & 0xff);// 最高位
        bs[1] = (byte) (s & 0xff);// 最低位
        return bs;
    }

    /**
     * int类型转字节
     *
     * @return 返回字节数组[高->低]
     */
    public static byte[] intToByte(int i) {
        byte[] bs = new byte[4];
        // Most significant byte first: 0x01020304 becomes {1, 2, 3, 4}.
        bs[0] = (byte) ((i >> 24) & 0xff);// 最高位
        bs[1] = (byte) ((i >> 16) & 0xff);// 较高位
        bs[2] = (byte) ((i >> 8) & 0xff); // 较低位
        bs[3] = (byte) (i & 0xff);
        return bs;
    }
}
