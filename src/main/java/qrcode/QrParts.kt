package qrcode

// Parts of an encoded QR code that ShaderProgram's kind-1 toString prints; nothing here builds one.

/** The QR data mode (numeric, alphanumeric, byte, kanji). */
interface QrMode

/** The QR error-correction level (L, M, Q, H). */
interface QrErrorLevel

/** The QR version (1 to 40). */
interface QrVersion
