package ui;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.decoder.Version;

import o7.ck1;
import o7.ek1;
import o7.jk1;
import o7.q01;

/**
 * Extracts the data regions of a matrix code's bit matrix and reads its codewords; the other constructors
 * hold the objects used by {@link #onNativeAdLoaded(NativeAd)} and {@link #getFormatInfo()}.
 */
public final class QrMatrixReader implements NativeAd.OnNativeAdLoadedListener {

  public final Object matrix;

  public final Object maskMatrix;

  public final Object version;

  public QrMatrixReader(final Object matrix, final Object maskMatrix, final Object version) {
    this.matrix = matrix;
    this.maskMatrix = maskMatrix;
    this.version = version;
  }

  /** The home screen's content binding, held in maskMatrix. */
  public ScannerLayout getContentStart() {
    return (ScannerLayout) maskMatrix;
  }

  public QrMatrixReader(final BitMatrix bitMatrix) throws FormatException {
    final int height = bitMatrix.getHeight();
    // Only even heights from 8 to 144 pass; e.g. 10 is accepted, 9 and 146 are rejected.
    if (height < 8 || height > 144 || (height & 0x01) != 0) {
      throw FormatException.getFormatInstance();
    }

    version = readVersion(bitMatrix);
    matrix = extractDataRegion(bitMatrix);
    // Records which modules have been read
    maskMatrix = new BitMatrix(((BitMatrix) matrix).getWidth(), ((BitMatrix) matrix).getHeight());
  }

  public QrMatrixReader(final jk1 provider, final ck1 source, final String adapterClassName) {
    this.matrix = provider;
    this.maskMatrix = source;
    // A null adapter class name falls back to the AdMob adapter name.
    this.version = adapterClassName == null ? "com.google.ads.mediation.admob.AdMobAdapter" : adapterClassName;
  }

  /**
   * Finds the version whose symbol size matches the bit matrix.
   *
   * @param bitMatrix the bit matrix to parse.
   */
  private static Version readVersion(final BitMatrix bitMatrix) throws FormatException {
    final int heightInModules = bitMatrix.getHeight();
    final int widthInModules = bitMatrix.getWidth();
    final Version[] versions = {Version.getVersionForDimensions(heightInModules, widthInModules)};
    // Width must be even as well, and the version must match both dimensions exactly.
    if ((widthInModules & 0x01) != 0) {
      throw FormatException.getFormatInstance();
    }
    for (Version candidate : versions) {
      if (candidate.getSymbolSizeRows() == heightInModules && candidate.getSymbolSizeColumns() == widthInModules) {
        return candidate;
      }
    }
    throw FormatException.getFormatInstance();
  }

  private BitMatrix extractDataRegion(final BitMatrix bitMatrix) {
    // Only the height is checked against the version here.
    if (bitMatrix.getHeight() != ((Version) version).getSymbolSizeRows()) {
      throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
    }
    // Example: 32 / 14 gives 2 block rows, so the result has 2 * 14 = 28 rows.
    final int heightInBlocks = ((Version) version).getSymbolSizeRows() / ((Version) version).getDataRegionSizeRows();
    final int widthInBlocks = ((Version) version).getSymbolSizeColumns() / ((Version) version).getDataRegionSizeColumns();
    final BitMatrix matrix =
            new BitMatrix(widthInBlocks * ((Version) version).getDataRegionSizeColumns(),
                    heightInBlocks * ((Version) version).getDataRegionSizeRows());

    for (int yBlock = 0, y = 0; yBlock < heightInBlocks; yBlock++, y+=((Version) version).getDataRegionSizeRows()) {
      // Each data region is bordered by an alignment pattern
      final int blockSublineY = (((Version) version).getDataRegionSizeRows() + 2)* yBlock;
      for (int xBlock = 0, x = 0; xBlock < widthInBlocks; xBlock++, x+=((Version) version).getDataRegionSizeColumns()) {
        // Each data region is bordered by an alignment pattern
        final int blockSublineX = (((Version) version).getDataRegionSizeColumns() + 2) * xBlock;
        for (int bb = 0; bb < ((Version) version).getDataRegionSizeRows(); bb++) {
          final int modY = blockSublineY + 1 + bb;
          for (int aa = 0; aa < ((Version) version).getDataRegionSizeColumns(); aa++) {
            final int modX = blockSublineX + 1 + aa;
            if (bitMatrix.get(modX, modY)) {
              matrix.set(x + aa, y + bb);
            }
          }
        }
      }
    }

    return matrix;
  }

  /**
   * Reads one module, wrapping negative positions around the symbol.
   */
  public boolean readModule(int i, int j, int width, int height) {

    // Example: width 12 gives (16 & 7) = 0, so j moves by 4; width 10 gives 6, so j moves by -2.
    if (i < 0) {
      i += width;
      j += 4 - ((width + 4) & 0x07);
    }

    if (j < 0) {
      j += height;
      i += 4 - ((height + 4) & 0x07);
    }

    // Mark the module as read
    ((BitMatrix) maskMatrix).set(j, i);

    // Lookups use (j, i), the same (x, y) order as in extractDataRegion, so i is the row.
    return ((BitMatrix) matrix).get(j, i);
  }

  /**
   * Reads the eight modules of the codeword at the given position.
   */
  public int readCodeword(int j, int i, int width, int height) {

    boolean bit;
    int result = 0;

    // The first module read ends up as the highest of eight bits: only it set gives 128, only the
    // last gives 1.
    bit = readModule(j - 2, i - 2, width, height);
    result = (result << 1) | (bit ? 1:0);

    bit = readModule(j - 2, i - 1, width, height);
    result = (result << 1) | (bit ? 1:0);

    bit = readModule(j - 1, i - 2, width, height);
    result = (result << 1) | (bit ? 1:0);

    bit = readModule(j - 1, i - 1, width, height);
    result = (result << 1) | (bit ? 1:0);

    bit = readModule(j - 1, i, width, height);
    result = (result << 1) | (bit ? 1:0);

    bit = readModule(j, i - 2, width, height);
    result = (result << 1) | (bit ? 1:0);

    bit = readModule(j, i - 1, width, height);
    result = (result << 1) | (bit ? 1:0);

    bit = readModule(j, i, width, height);
    result = (result << 1) | (bit ? 1:0);

    return result;
  }

  //region Getters

  /**
   * Returns the value held by the wrapped {@link jk1}.
   */
  public ek1 getFormatInfo() {
    // Valid only for instances built with the jk1 constructor; the other forms fail the cast.
    return (ek1) ((jk1) matrix).b.t;
  }

  //endregion

  //region Overrides

  @Override
  public void onNativeAdLoaded(final NativeAd adRequest) {
    ((q01) matrix).q4((String) maskMatrix, adRequest, (String) version);
  }

  //endregion
}
