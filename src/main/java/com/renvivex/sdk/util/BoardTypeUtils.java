/*
 * Reads the chip identifier from a system property once, maps it to a BoardType constant and
 * caches it in a static field. Each is*Machine predicate compares against that cached value.
 * isHISIMachine combines three of them.
 */
package com.renvivex.sdk.util;

/**
 * 主板类型工具类
 */

public class BoardTypeUtils {
    /**
     * 主板类型
     */
    private enum BoardType {
        /**
         * 638
         */
        MSD638,
        /**
         * 5508
         */
        MTK5508,
        /**
         * 9950
         */
        MTK9950,
        /**
         * 3288
         */
        RK3288,
        /**
         * 510
         */
        HISI_V510,
        /**
         * 620
         */
        HISI_V620,
        /**
         * 551
         */
        HISI_V551,
        /**
         * 811
         */
        HISI_V811,
        /**
         * 3399
         */
        RK3399,
        /**
         * others
         */
        OTHER,
        /**
         * 972
         */
        V972,
        /**
         * 982
         */
        V982,
        /**
         * 3588
         */
        RK3588,
        /**
         * 8195
         */
        MTK8195
    }

    /**
     * Null until the first getBoardType call and never reset, so a later change to the property is
     * not seen.
     */
    private static BoardType sBoardType;

    private static BoardType getBoardType() {
        if (sBoardType != null) {
            return sBoardType;
        }
        // Matching is exact and case-sensitive. Only "MSD638" and "MTK5508" use full names; the
        // rest match digits alone. For example, "9950" maps to MTK9950, while "MTK9950" falls to
        // OTHER.
        String boardType = SystemPropertiesInternal.get("ro.cvte.ic", "");
        switch (boardType) {
            case "MSD638":
                sBoardType = BoardType.MSD638;
                break;
            case "MTK5508":
                sBoardType = BoardType.MTK5508;
                break;
            case "9950":
                sBoardType = BoardType.MTK9950;
                break;
            case "3288":
                sBoardType = BoardType.RK3288;
                break;
            case "510":
                sBoardType = BoardType.HISI_V510;
                break;
            case "620":
                sBoardType = BoardType.HISI_V620;
                break;
            case "551":
                sBoardType = BoardType.HISI_V551;
                break;
            case "811":
                sBoardType = BoardType.HISI_V811;
                break;
            case "3399":
                sBoardType = BoardType.RK3399;
                break;
            case "972":
                sBoardType = BoardType.V972;
                break;
            case "982":
                sBoardType = BoardType.V982;
                break;
            case "3588":
                sBoardType = BoardType.RK3588;
                break;
            case "8195":
                sBoardType = BoardType.MTK8195;
                break;
            // Any unlisted value is cached as OTHER, so all the predicates below then return
            // false.
            default:
                sBoardType = BoardType.OTHER;
                break;

        }
        return sBoardType;
    }

    public static boolean is982Machine() {
        return BoardType.V982.equals(getBoardType());
    }

    public static boolean is510Machine() {
        return BoardType.HISI_V510.equals(getBoardType());
    }

    public static boolean is551Machine() {
        return BoardType.HISI_V551.equals(getBoardType());
    }

    public static boolean is811Machine() {
        return BoardType.HISI_V811.equals(getBoardType());
    }

    public static boolean is9950Machine() {
        return BoardType.MTK9950.equals(getBoardType());
    }

    public static boolean is3588Machine() {
        return BoardType.RK3588.equals(getBoardType());
    }

    public static boolean is8195Machine() {
        return BoardType.MTK8195.equals(getBoardType());
    }

    /**
     * Covers HISI_V510, HISI_V551 and HISI_V811 only; a HISI_V620 board returns false here.
     */
    public static boolean isHISIMachine() {
        return is510Machine() || is551Machine() || is811Machine();
    }

    public static boolean is972Machine() {
        return BoardType.V972.equals(getBoardType());
    }
}
