// Stand-in for the daltator card-OCR library (cn.com.daltator.cardocr.lib), not served by a registry: only the members this app calls.
package cn.com.daltator.cardocr.lib.common;

/** What a capture screen photographs; passed in the intent as a Serializable. */
public enum CardType {
    TYPE_NORMAL_NO_IDENTIFY,
    TYPE_NORMAL_CARD_FRONT,
    TYPE_NORMAL_CARD_BACK,
    TYPE_NORMAL_BANK,
    TYPE_REGISTER_IDENTIFY,
    TYPE_ID_CARD_FRONT,
    TYPE_ID_CARD_BACK,
    TYPE_BANK,
    TYPE_DRIVING_LICENSE_XINGSHI,
    TYPE_DRIVING_LICENSE_JIASHI
}
