package unnamed;

/**
 * What to do with an exported document: send it as text (name and link), print it, download it,
 * share the PDF, or share it as images. Callers switch on the ordinal (0 send, 1 print, 2 download,
 * 3 share, 4 share as image), so the order is fixed. The printer calls it ShareTarget, the invoice
 * list OutputAction and the estimate and delivery-note screens DocumentAction.
 */
public enum Context2 {
    SEND,
    PRINT,
    DOWNLOAD,
    SHARE,
    SHARE_AS_IMAGE
}
