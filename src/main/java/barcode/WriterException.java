package barcode;

import java.io.UnsupportedEncodingException;

/**
 * Covers the range of exceptions which may occur when encoding a barcode using
 * the Writer framework.
 */
public final class WriterException extends Exception {

  public WriterException() {
    super();
  }

  public WriterException(String message) {
    super(message);
  }

  /**
   * Keeps the charset failure as the cause, so callers handle one checked type.
   */
  public WriterException(UnsupportedEncodingException e) {
    super(e);
  }
}
