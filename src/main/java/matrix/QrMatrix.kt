package matrix

/** The module matrix of an encoded QR code, as ShaderProgram's kind-1 toString prints it. */
interface QrMatrix
