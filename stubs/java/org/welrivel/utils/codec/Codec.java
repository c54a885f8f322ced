package org.welrivel.utils.codec;

/** Stand-in for the SIP SDK's codec list. */
public enum Codec {
    PCMU, PCMA, G729, GSM, G723, SILK_12000, SILK_24000, H263, H263_1998, H264, VP8
}
