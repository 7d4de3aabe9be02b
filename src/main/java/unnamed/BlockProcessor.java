package unnamed;

/** One step applied to a block: reads {@code in} and writes {@code out}. */
interface BlockProcessor {
  /**
   * The caller supplies out, and results come back only through it.
   */
  void process(byte[] in, byte[] out);
}
