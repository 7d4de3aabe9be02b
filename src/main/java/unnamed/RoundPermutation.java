/*
 * Runs one fixed sequence of several hundred assignments over the wire fields of the CipherState
 * given to the constructor, with no branches, loops or return value. Every step is an AND, OR, XOR
 * or NOT of wires, never a shift or arithmetic, so each bit position of a wire is an independent
 * lane and one call evaluates the circuit on every lane at once. Many wires are updated as new =
 * expression XOR old, so results depend on what the state held before the call, and they stay in
 * that same object for whoever holds it. Wires are also reused for unrelated intermediates, so the
 * statement order fixes which value each read sees.
 */
package unnamed;

/**
 * Bitsliced Boolean circuit that updates the wires of a shared CipherState in place.
 */
final class RoundPermutation implements BlockProcessor {
    /**
     * Holds every wire the circuit reads and writes. There is no separate output buffer: process
     * leaves its results in these fields. Only the constructor assigns this field in the code
     * shown.
     */
    private CipherState state;
    
    /**
     * Create instance of RoundPermutation based on a given cipherstate.
     *
     * @param state CipherState used for all calculation and storage.
     */
    RoundPermutation(CipherState state) {
        // Keeps a reference to the caller's object, not a copy. Wire values set on it before
        // process are the ones the circuit reads, and the caller sees the results in place
        // afterwards. A null state is accepted here, but then the first statement of process
        // throws NullPointerException.
        this.state = state;
    }

    /**
     * Evaluates the circuit once on the wires of the state.
     *
     * @param input ignored
     * @param output ignored
     */
    @Override
    public final void process(final byte[] input, final byte[] output) {
        // Computes wire91 = wire28 XOR ((wire95 XOR wire91) AND NOT wire121), overwriting wire91
        // at each step. For one lane with wire95=1, wire91=0, wire121=0 and wire28=1 this gives 1,
        // then 1 AND 1 = 1, then 1 XOR 1 = 0. The results of these operators are stored back
        // without casts, so each wire must be an int or a long, and the same formula runs on every
        // bit position.
        state.wire91 = state.wire95 ^ state.wire91;
        state.wire91 = state.wire91 & ~state.wire121;
        state.wire91 = state.wire28 ^ state.wire91;
    
        // Reads the wire91 just produced, so this block must follow the one above. The old wire66
        // enters only through the first XOR before it is replaced.
        state.wire66 = state.wire91 ^ state.wire66;
        state.wire66 = state.wire123 & ~state.wire66;
        state.wire66 = state.wire177 ^ state.wire66;
    
        // wire46 is updated by XOR with its previous value. wire66 is then replaced by wire46 AND
        // NOT wire164, which discards the value built just above; that value was needed only for
        // this update.
        state.wire46 = state.wire66 ^ state.wire46;
        state.wire66 = state.wire46 & ~state.wire164;
    
        // All three products use the updated wire46. Because wire66 now equals wire46 AND NOT
        // wire164, wire177 is wire38 AND wire46 AND NOT wire164. wire123 and wire91 split wire38
        // by whether wire46 is 0 or 1 in each lane.
        state.wire177 = state.wire38 & state.wire66;
        state.wire123 = state.wire38 & ~state.wire46;
        state.wire91 = state.wire38 & state.wire46;
    
        state.wire28 = state.wire46 & state.wire164;
    
        // wire164 AND NOT (wire46 AND wire164) reduces to wire164 AND NOT wire46. Lane check:
        // wire164=1, wire46=0 gives wire28=0 and wire95=1; wire164=1, wire46=1 gives wire28=1 and
        // wire95=0.
        state.wire95 = state.wire164 & ~state.wire28;
        state.wire131 = state.wire28 ^ state.wire131;
        // After this XOR, wire91 holds (wire38 AND wire46) XOR (wire46 AND wire164).
        state.wire91 = state.wire28 ^ state.wire91;
    
        // wire33 must take its AND from wire91 before the next statement ORs wire76 into wire91,
        // because the product needs the value from before the OR.
        state.wire33 = state.wire76 & state.wire91;
        state.wire91 = state.wire91 | state.wire76;
        // wire185 = (wire46 XOR (wire38 AND wire28)) OR wire76. Since wire28 = wire46 AND wire164,
        // the inner product is wire38 AND wire46 AND wire164.
        state.wire185 = state.wire38 & state.wire28;
        state.wire185 = state.wire46 ^ state.wire185;
        state.wire185 = state.wire185 | state.wire76;
    
        // wire173 is folded with wire28 in place. The updated wire173 feeds both wire74 and
        // wire85, which differ only in using AND or OR with wire76 before the XOR with wire131.
        state.wire173 = state.wire28 ^ state.wire173;
        state.wire74 = state.wire76 & state.wire173;
        state.wire74 = state.wire131 ^ state.wire74;
        state.wire85 = state.wire173 | state.wire76;
        state.wire85 = state.wire131 ^ state.wire85;
    
        // wire58 = (wire173 XOR (wire76 AND (wire46 XOR wire58))) AND NOT wire30. The old wire58
        // is read once, in the first step, and then replaced.
        state.wire58 = state.wire46 ^ state.wire58;
        state.wire58 = state.wire76 & state.wire58;
        state.wire58 = state.wire173 ^ state.wire58;
        state.wire58 = state.wire58 & ~state.wire30;
    
        // wire173 is overwritten with wire46 OR wire164, so every read of its previous value has
        // to come before this statement; the reads for wire74, wire85 and wire58 above do.
        state.wire173 = state.wire46 | state.wire164;
        // wire131 is rebuilt from scratch as wire76 AND (wire164 XOR (wire38 AND NOT (wire46 OR
        // wire164))). Its earlier value was already used for wire74 and wire85.
        state.wire131 = state.wire38 & ~state.wire173;
        state.wire131 = state.wire164 ^ state.wire131;
        state.wire131 = state.wire76 & state.wire131;
    
        // wire187 = wire95 XOR (wire38 AND (wire46 OR wire164)). wire94 combines it with wire76
        // and the incoming wire119, and it has to do so before wire119 is reassigned below.
        state.wire187 = state.wire38 & state.wire173;
        state.wire187 = state.wire95 ^ state.wire187;
        state.wire94 = state.wire76 | state.wire187;
        state.wire94 = state.wire119 ^ state.wire94;
    
        // wire131 absorbs wire187 and is then cleared in every lane where wire30 is 1.
        state.wire131 = state.wire187 ^ state.wire131;
        state.wire131 = state.wire131 & ~state.wire30;
    
        // Forms wire38 AND wire173 again into wire187, replacing the value that wire94 and wire131
        // have just used. The product equals the one formed earlier because neither wire38 nor
        // wire173 changed in between.
        state.wire187 = state.wire38 & state.wire173;
    
        // wire173 becomes (wire46 OR wire164) AND NOT wire164, which equals wire46 AND NOT
        // wire164. Lane check: wire46=1, wire164=1 gives 1, then 0. The reads of the OR form must
        // all precede this statement.
        state.wire173 = state.wire173 & ~state.wire164;
    
        state.wire187 = state.wire173 ^ state.wire187;
        state.wire187 = state.wire76 | state.wire187;
    
        // wire119 is reassigned only after its incoming value was used for wire94. Its new value
        // is (wire66 XOR (wire38 AND NOT wire173)) AND NOT wire76.
        state.wire119 = state.wire38 & ~state.wire173;
        state.wire119 = state.wire66 ^ state.wire119;
        state.wire119 = state.wire119 & ~state.wire76;
    
    
        // wire99 = wire164 AND NOT wire46, the opposite one-sided difference from the current
        // wire173.
        state.wire99 = state.wire164 & ~state.wire46;
    
        // wire6 absorbs wire99 in place. Like the other in-place XOR updates, its result depends
        // on the value held before the call.
        state.wire6 = state.wire99 ^ state.wire6;
        // wire73 and wire94 start from the same term, wire6 AND NOT wire76. wire94's previous
        // value is read into wire73 before wire94 itself is rebuilt from that term.
        state.wire73 = state.wire6 & ~state.wire76;
        state.wire73 = state.wire123 ^ state.wire73;
        state.wire73 = state.wire30 | state.wire73;
        state.wire73 = state.wire94 ^ state.wire73;
    
        state.wire94 = state.wire6 & ~state.wire76;
        state.wire94 = state.wire46 ^ state.wire94;
        state.wire94 = state.wire30 | state.wire94;
    
        // wire123 is replaced by wire173 XOR (wire38 AND wire99). Its earlier value was already
        // read for wire73.
        state.wire123 = state.wire38 & state.wire99;
        state.wire123 = state.wire173 ^ state.wire123;
    
        state.wire119 = state.wire123 ^ state.wire119;
        state.wire119 = state.wire30 | state.wire119;
    
        // wire173 takes yet another value, wire46 XOR wire164. The XORs that follow form a chain,
        // so wire58 ends up containing wire177 and wire185 as well.
        state.wire173 = state.wire46 ^ state.wire164;
        state.wire177 = state.wire173 ^ state.wire177;
        state.wire185 = state.wire177 ^ state.wire185;
        state.wire58 = state.wire185 ^ state.wire58;
    
        // wire185 can be reused here because its chained value has already been folded into
        // wire58.
        state.wire185 = state.wire38 & ~state.wire173;
        state.wire185 = state.wire95 ^ state.wire185;
        state.wire187 = state.wire185 ^ state.wire187;
        state.wire119 = state.wire187 ^ state.wire119;
    
        // Builds wire187 from wire38, wire66, wire76, wire6 and wire30, then mixes in wire74. It
        // keeps only the lanes where wire54 is 1 and the mixed value is 0.
        state.wire187 = state.wire38 & ~state.wire173;
        state.wire187 = state.wire66 ^ state.wire187;
        state.wire187 = state.wire76 & state.wire187;
        state.wire187 = state.wire6 ^ state.wire187;
        state.wire187 = state.wire187 & ~state.wire30;
    
        state.wire187 = state.wire74 ^ state.wire187;
        state.wire187 = state.wire54 & ~state.wire187;
    
        // wire74 is rebuilt after its earlier value was read. It is masked by NOT wire30, then
        // combined with wire85, ANDed with wire54 and XORed with wire119, and the result updates
        // wire129 in place.
        state.wire74 = state.wire38 & state.wire173;
        state.wire74 = state.wire66 ^ state.wire74;
        state.wire74 = state.wire74 & ~state.wire76;
        state.wire74 = state.wire28 ^ state.wire74;
        state.wire74 = state.wire74 & ~state.wire30;
    
        state.wire74 = state.wire85 ^ state.wire74;
        state.wire74 = state.wire74 & state.wire54;
        state.wire74 = state.wire119 ^ state.wire74;
        // wire129 is updated as new = f(...) XOR old. Many statements below read the updated
        // wire129, so it must be formed before them.
        state.wire129 = state.wire74 ^ state.wire129;
    
        // wire143 = wire52 XOR (wire143 AND wire129). wire52 is read here before the next block
        // reassigns it, so these two blocks cannot change places.
        state.wire143 = state.wire143 & state.wire129;
        state.wire143 = state.wire52 ^ state.wire143;
    
        state.wire52 = state.wire129 & state.wire126;
        state.wire52 = state.wire90 ^ state.wire52;
    
        // wire49 = wire161 AND (wire8 XOR (wire129 AND wire49)), and it then takes wire60 by XOR,
        // with wire60 = wire126 XOR (wire129 OR wire60). wire126 is read for wire52 and for wire60
        // before it is overwritten below.
        state.wire49 = state.wire129 & state.wire49;
        state.wire49 = state.wire8 ^ state.wire49;
        state.wire49 = state.wire161 & state.wire49;
    
        state.wire60 = state.wire129 | state.wire60;
        state.wire60 = state.wire126 ^ state.wire60;
    
        state.wire49 = state.wire60 ^ state.wire49;
    
        // Mixes wire38 into wire49 while wire38 still holds its incoming value. wire38 is
        // overwritten much later in the method, so moving this statement past that point would
        // change the result.
        state.wire49 = state.wire49 ^ state.wire38;
        // From the updated wire49 and wire64 this block forms the basic two-input functions.
        // wire60 is the AND, wire126 = wire64 AND NOT (wire49 AND wire64) reduces to wire64 AND
        // NOT wire49, wire8 = wire49 AND NOT wire64, wire74 is the XOR, wire119 is the OR, and
        // wire85 equals wire126. Lane check with wire49=0, wire64=1: wire60=0, wire126=1, wire8=0,
        // wire74=1, wire119=1, wire85=1.
        state.wire60 = state.wire49 & state.wire64;
        state.wire126 = state.wire64 & ~state.wire60;
    
        state.wire8 = state.wire49 & ~state.wire64;
        state.wire90 = state.wire14 & state.wire49;
    
        state.wire74 = state.wire49 ^ state.wire64;
        state.wire119 = state.wire64 | state.wire49;
        state.wire85 = state.wire64 & ~state.wire49;
    
        // wire128 = wire143 XOR (wire161 AND NOT (wire3 XOR (wire129 AND NOT wire128))). The
        // result then updates wire24 in place.
        state.wire128 = state.wire129 & ~state.wire128;
        state.wire128 = state.wire3 ^ state.wire128;
        state.wire128 = state.wire161 & ~state.wire128;
        state.wire128 = state.wire143 ^ state.wire128;
        state.wire24 = state.wire128 ^ state.wire24;
    
        // wire86 XOR (wire24 OR wire86) equals wire24 AND NOT wire86. A lane with wire24=1 and
        // wire86=0 gives 1 XOR 0 = 1; any lane with wire86=1 gives 1 XOR 1 = 0. The result is then
        // cleared wherever wire44 is 1.
        state.wire128 = state.wire24 | state.wire86;
        state.wire128 = state.wire86 ^ state.wire128;
        state.wire128 = state.wire128 & ~state.wire44;
    
        // Derives several functions of the updated wire24 and wire86. Among them is the complement
        // of wire24, which flips every bit of the word, not only the low one.
        state.wire143 = ~state.wire24;
        state.wire3 = state.wire86 & ~state.wire24;
        state.wire3 = state.wire44 | state.wire3;
        state.wire66 = state.wire86 ^ state.wire24;
        state.wire6 = state.wire66 & state.wire44;
        state.wire185 = state.wire24 | state.wire86;
    
        // wire150 and wire65 follow the pattern used for wire128: a product with wire129, an XOR,
        // a mask by wire161, and finally an in-place XOR into wire93.
        state.wire150 = state.wire150 & state.wire129;
        state.wire150 = state.wire168 ^ state.wire150;
        state.wire150 = state.wire161 & ~state.wire150;
    
        state.wire65 = state.wire129 & ~state.wire65;
        state.wire65 = state.wire17 ^ state.wire65;
        state.wire150 = state.wire65 ^ state.wire150;
        state.wire93 = state.wire150 ^ state.wire93;
    
        // wire150 and wire65 both receive wire93 AND NOT wire122, replacing the intermediates that
        // built wire93.
        state.wire150 = state.wire93 & ~state.wire122;
        state.wire65 = state.wire93 & ~state.wire122;
    
        // wire146 is built like wire150 but is then combined with wire52, which now holds wire90
        // XOR (wire129 AND wire126). The result updates wire42 in place.
        state.wire146 = state.wire146 & state.wire129;
        state.wire146 = state.wire165 ^ state.wire146;
        state.wire146 = state.wire161 & ~state.wire146;
    
        state.wire146 = state.wire52 ^ state.wire146;
        state.wire42 = state.wire146 ^ state.wire42;
        // wire146 is then reassigned from wire124 and the updated wire42, and wire52 receives the
        // complement of wire42.
        state.wire146 = state.wire124 & ~state.wire42;
        state.wire52 = ~state.wire42;
    
        // wire165 = wire123 XOR ((wire164 XOR (wire38 AND NOT wire173)) OR wire76), where wire173
        // is still wire46 XOR wire164.
        state.wire165 = state.wire38 & ~state.wire173;
        state.wire165 = state.wire164 ^ state.wire165;
        state.wire165 = state.wire165 | state.wire76;
        state.wire165 = state.wire123 ^ state.wire165;
        state.wire131 = state.wire165 ^ state.wire131;
    
        // wire165 flows into wire131, wire131 into wire187, and wire187 into wire121 in place.
        // From here on, reads of wire121 see the updated value; the read at the top of the method
        // saw the incoming one.
        state.wire187 = state.wire131 ^ state.wire187;
        state.wire121 = state.wire187 ^ state.wire121;
        // wire183 = wire179 XOR (wire183 AND NOT wire121). wire179 is read here before the next
        // statement overwrites it.
        state.wire183 = state.wire183 & ~state.wire121;
    
        state.wire183 = state.wire179 ^ state.wire183;
    
        // Rebuilds wire179 from wire121, wire88, wire125, wire97, wire0 and wire83. wire88,
        // wire125 and wire0 are read here before later blocks give them other values.
        state.wire179 = state.wire121 | state.wire88;
        state.wire179 = state.wire125 ^ state.wire179;
        state.wire179 = state.wire97 & ~state.wire179;
        state.wire179 = state.wire0 ^ state.wire179;
        state.wire179 = state.wire179 | state.wire83;
    
        // Several similar updates follow. Each combines wire121 with one wire, XORs in another,
        // and often masks by wire97. wire138 is read for wire96 before it is reassigned, and
        // wire163 feeds wire142 and wire138 before it is reused.
        state.wire96 = state.wire96 & ~state.wire121;
        state.wire96 = state.wire138 ^ state.wire96;
        state.wire96 = state.wire97 & ~state.wire96;
    
        state.wire142 = state.wire121 & ~state.wire142;
        state.wire142 = state.wire163 ^ state.wire142;
    
        state.wire138 = state.wire88 & ~state.wire121;
        state.wire138 = state.wire163 ^ state.wire138;
    
        state.wire92 = state.wire121 | state.wire92;
        state.wire92 = state.wire180 ^ state.wire92;
        state.wire92 = state.wire97 & ~state.wire92;
        state.wire92 = state.wire142 ^ state.wire92;
    
        // wire48 takes, in order, the OR with wire121, an XOR with wire43, an AND with wire97, an
        // XOR with wire138, an OR with wire83 and an XOR with wire92. The result updates wire132
        // in place.
        state.wire48 = state.wire121 | state.wire48;
        state.wire48 = state.wire43 ^ state.wire48;
        state.wire48 = state.wire48 & state.wire97;
        state.wire48 = state.wire138 ^ state.wire48;
        state.wire48 = state.wire48 | state.wire83;
        state.wire48 = state.wire92 ^ state.wire48;
    
        state.wire132 = state.wire48 ^ state.wire132;
    
        // The run that follows derives functions of the updated wire132 with wire49, wire60,
        // wire64, wire119, wire85, wire8 and wire14. Several of these inputs are overwritten
        // within the run, so each assignment must stay after every read of the value it replaces.
        state.wire48 = state.wire132 & ~state.wire49;
        state.wire48 = state.wire85 ^ state.wire48;
        state.wire48 = state.wire14 & state.wire48;
        state.wire92 = state.wire132 & ~state.wire49;
        state.wire92 = state.wire49 ^ state.wire92;
        state.wire48 = state.wire92 ^ state.wire48;
        // wire138 = wire74 XOR (wire132 AND wire60), using wire74 = wire49 XOR wire64 from the
        // earlier block. wire90 then absorbs it by XOR.
        state.wire138 = state.wire132 & state.wire60;
        state.wire138 = state.wire74 ^ state.wire138;
        state.wire90 = state.wire138 ^ state.wire90;
        state.wire43 = state.wire132 & ~state.wire60;
        state.wire142 = state.wire43 & ~state.wire14;
        state.wire142 = state.wire138 ^ state.wire142;
        state.wire43 = state.wire14 | state.wire43;
        state.wire43 = state.wire92 ^ state.wire43;
        // wire119 XOR (wire132 AND NOT wire119) equals wire119 OR wire132. A lane with wire119=0,
        // wire132=1 gives 0 XOR 1 = 1, and a lane with wire119=1 gives 1 XOR 0 = 1. The OR with
        // wire14 follows.
        state.wire92 = state.wire132 & ~state.wire119;
        state.wire92 = state.wire119 ^ state.wire92;
        state.wire92 = state.wire92 | state.wire14;
        state.wire138 = state.wire132 & state.wire119;
        state.wire138 = state.wire8 ^ state.wire138;
    
        state.wire180 = state.wire132 & state.wire49;
        state.wire180 = state.wire74 ^ state.wire180;
        // wire74 is overwritten with wire64 XOR (wire132 AND NOT wire64), which equals wire64 OR
        // wire132. Its previous value was last read for wire180 just above.
        state.wire74 = state.wire132 & ~state.wire64;
        state.wire74 = state.wire64 ^ state.wire74;
        state.wire163 = state.wire132 & ~state.wire64;
        state.wire163 = state.wire163 & ~state.wire14;
        state.wire163 = state.wire74 ^ state.wire163;
        // wire74 takes another value, wire132 AND wire60, while wire60 still holds wire49 AND
        // wire64. wire60 itself is replaced only at the end of this run.
        state.wire74 = state.wire132 & state.wire60;
        state.wire0 = state.wire132 & state.wire85;
        state.wire0 = state.wire64 ^ state.wire0;
        state.wire125 = state.wire132 & ~state.wire60;
        state.wire125 = state.wire85 ^ state.wire125;
        // wire187 is replaced by wire132 AND wire8. Its previous value has already been folded
        // into wire121.
        state.wire187 = state.wire132 & state.wire8;
        state.wire131 = state.wire132 & state.wire64;
        state.wire131 = state.wire8 ^ state.wire131;
        state.wire131 = state.wire131 & ~state.wire14;
        state.wire131 = state.wire180 ^ state.wire131;
        state.wire180 = state.wire49 ^ state.wire132;
        state.wire180 = state.wire180 ^ state.wire14;
        // wire126 = wire74 XOR (wire14 AND NOT (wire126 XOR wire132)). This reads the wire126
        // formed from wire49 and wire64 and the wire74 just set to wire132 AND wire60.
        state.wire126 = state.wire126 ^ state.wire132;
        state.wire126 = state.wire14 & ~state.wire126;
        state.wire126 = state.wire74 ^ state.wire126;
        // wire119 is overwritten only after its last readers: wire92 and wire138 above needed the
        // value wire64 OR wire49.
        state.wire119 = state.wire132 & ~state.wire119;
        state.wire119 = state.wire14 | state.wire119;
        state.wire119 = state.wire0 ^ state.wire119;
        // wire60 is updated last in this run because wire138, wire43, wire74 and wire125 above all
        // read its previous value.
        state.wire60 = state.wire132 & state.wire60;
        state.wire60 = state.wire64 ^ state.wire60;
        state.wire60 = state.wire14 & state.wire60;
        state.wire60 = state.wire74 ^ state.wire60;
    
        // wire88 is XORed with wire121 and the result is folded into wire96. wire88 is then reused
        // for two other intermediates and finally holds a complement.
        state.wire88 = state.wire88 ^ state.wire121;
        state.wire96 = state.wire88 ^ state.wire96;
    
        state.wire88 = state.wire121 | state.wire181;
        state.wire88 = state.wire18 ^ state.wire88;
        state.wire141 = state.wire88 ^ state.wire141;
        state.wire141 = state.wire141 & ~state.wire83;
        // wire164 is updated in place with wire184 XOR (wire182 AND NOT wire121), and wire88 keeps
        // the complement of the new wire164. wire182 and wire184 are read here before they are
        // reassigned further down.
        state.wire88 = state.wire182 & ~state.wire121;
        state.wire88 = state.wire184 ^ state.wire88;
        state.wire164 = state.wire88 ^ state.wire164;
        state.wire88 = ~state.wire164;
        // wire34 is updated in place from wire57 and wire87 AND wire121, and the statements that
        // follow form functions of wire34 and wire124. wire165 = wire124 AND NOT (wire34 AND
        // wire124) equals wire0, and wire177 = (wire34 OR wire124) AND NOT wire124 equals wire18.
        // Lane check with wire34=1, wire124=0: wire18=1, wire0=0, wire8=0, wire123=1, wire95=1,
        // wire177=1.
        state.wire18 = state.wire87 & state.wire121;
        state.wire18 = state.wire57 ^ state.wire18;
        state.wire34 = state.wire18 ^ state.wire34;
        state.wire18 = state.wire34 & ~state.wire124;
        state.wire0 = state.wire124 & ~state.wire34;
        state.wire8 = state.wire34 & state.wire124;
        state.wire165 = state.wire124 & ~state.wire8;
        state.wire123 = state.wire34 ^ state.wire124;
        state.wire17 = state.wire123 & state.wire42;
        state.wire168 = ~state.wire34;
        state.wire95 = state.wire34 | state.wire124;
        state.wire177 = state.wire95 & ~state.wire124;
    
        // wire157 = wire97 AND (wire114 XOR (wire121 OR wire157)).
        state.wire157 = state.wire121 | state.wire157;
        state.wire157 = state.wire114 ^ state.wire157;
        state.wire157 = state.wire157 & state.wire97;
    
        // wire182 is reassigned only after it was read for wire88 above. Its new value updates
        // wire108 in place, and then wire182 and wire184 are reused for products of wire108.
        state.wire182 = state.wire121 & ~state.wire182;
        state.wire182 = state.wire184 ^ state.wire182;
        state.wire108 = state.wire182 ^ state.wire108;
    
        state.wire182 = state.wire108 & state.wire122;
        state.wire184 = state.wire108 & ~state.wire93;
    
        // wire144 accumulates by XOR in place, and then wire20 does the same. wire141 already held
        // the masked value from the wire88 step above.
        state.wire166 = state.wire121 | state.wire166;
        state.wire166 = state.wire162 ^ state.wire166;
        state.wire144 = state.wire166 ^ state.wire144;
        state.wire141 = state.wire144 ^ state.wire141;
    
        state.wire20 = state.wire141 ^ state.wire20;
    
        // wire19 = wire96 XOR ((wire183 XOR (wire97 AND NOT (wire181 XOR (wire19 AND wire121))))
        // AND NOT wire83), and the result updates wire135 in place. wire181 is read here before it
        // is reused below.
        state.wire19 = state.wire19 & state.wire121;
        state.wire19 = state.wire181 ^ state.wire19;
        state.wire19 = state.wire97 & ~state.wire19;
        state.wire19 = state.wire183 ^ state.wire19;
        state.wire19 = state.wire19 & ~state.wire83;
        state.wire19 = state.wire96 ^ state.wire19;
        state.wire135 = state.wire19 ^ state.wire135;
        state.wire19 = state.wire135 & state.wire24;
    
        // wire162 is read for wire166 above and here before it is overwritten. The chain ends by
        // updating wire179 with wire46.
        state.wire162 = state.wire162 & ~state.wire121;
        state.wire162 = state.wire70 ^ state.wire162;
        state.wire157 = state.wire162 ^ state.wire157;
        state.wire179 = state.wire157 ^ state.wire179;
        // wire46 still holds the value set near the top of the method. It is overwritten a few
        // statements further on, so this XOR must stay before that.
        state.wire179 = state.wire179 ^ state.wire46;
    
        // Functions of the updated wire179 and wire44: the OR, the AND, and the complement of
        // wire179.
        state.wire157 = state.wire179 | state.wire44;
        state.wire162 = state.wire179 & state.wire44;
        state.wire70 = ~state.wire179;
    
        // wire149 is updated in place, and wire87 is reused to hold its complement.
        state.wire87 = state.wire121 | state.wire87;
        state.wire87 = state.wire57 ^ state.wire87;
        state.wire149 = state.wire87 ^ state.wire149;
        state.wire87 = ~state.wire149;
        // wire173 still holds the XOR formed from wire164 before wire164 was updated above, not
        // from the new wire164. The chain ends by updating wire9 in place.
        state.wire173 = state.wire38 & state.wire173;
        state.wire173 = state.wire99 ^ state.wire173;
        state.wire173 = state.wire76 & state.wire173;
        // wire46 is reused as wire28 XOR (wire38 AND NOT wire46). The old wire46 was read for
        // wire179 just above, so this reassignment must come after that read.
        state.wire46 = state.wire38 & ~state.wire46;
        state.wire46 = state.wire28 ^ state.wire46;
        state.wire173 = state.wire46 ^ state.wire173;
        state.wire173 = state.wire30 | state.wire173;
        state.wire33 = state.wire46 ^ state.wire33;
        state.wire173 = state.wire33 ^ state.wire173;
        state.wire173 = state.wire54 & ~state.wire173;
        state.wire173 = state.wire58 ^ state.wire173;
        state.wire9 = state.wire173 ^ state.wire9;
        // From the updated wire9 this block derives many functions with wire89, wire112 and
        // wire115. wire58 = wire89 AND NOT wire9, and wire28 = wire89 AND NOT wire58 reduces to
        // wire89 AND wire9. Lane check with wire89=1, wire9=1: wire58=0 and wire28=1.
        state.wire173 = state.wire9 | state.wire89;
        state.wire58 = state.wire115 | state.wire173;
        state.wire58 = state.wire9 ^ state.wire58;
        state.wire33 = state.wire173 & state.wire112;
        state.wire173 = state.wire112 & ~state.wire173;
        state.wire173 = state.wire58 ^ state.wire173;
        state.wire58 = state.wire89 & ~state.wire9;
        state.wire28 = state.wire89 & ~state.wire58;
        state.wire133 = state.wire58 ^ state.wire133;
        state.wire133 = state.wire133 & ~state.wire112;
        state.wire133 = state.wire158 ^ state.wire133;
        state.wire118 = state.wire58 ^ state.wire118;
        // wire38 is finally overwritten with wire9 AND NOT wire89. Every read of its incoming
        // value, including the one mixed into wire49, appears above.
        state.wire38 = state.wire9 & ~state.wire89;
        state.wire76 = state.wire112 & ~state.wire38;
        state.wire76 = state.wire118 ^ state.wire76;
        state.wire35 = state.wire76 ^ state.wire35;
        state.wire153 = state.wire38 ^ state.wire153;
        state.wire153 = state.wire112 & ~state.wire153;
        state.wire153 = state.wire28 ^ state.wire153;
        state.wire153 = state.wire134 & ~state.wire153;
        // wire89 OR wire38 equals wire89 OR wire9, because wire38 = wire9 AND NOT wire89. Lane
        // check: wire89=0, wire9=1 gives wire38=1 and 0 OR 1 = 1.
        state.wire28 = state.wire89 | state.wire38;
        state.wire76 = state.wire9 ^ state.wire89;
        state.wire118 = state.wire76 & ~state.wire115;
        state.wire118 = state.wire76 ^ state.wire118;
        state.wire118 = state.wire118 & state.wire112;
        state.wire118 = state.wire158 ^ state.wire118;
        state.wire118 = state.wire134 & ~state.wire118;
        state.wire118 = state.wire173 ^ state.wire118;
        state.wire118 = state.wire63 | state.wire118;
        state.wire109 = state.wire76 ^ state.wire109;
        // wire109 XOR (wire109 AND NOT wire112) equals wire109 AND wire112, the same value that
        // wire158 receives in the statements that follow. wire109 is overwritten right after these
        // reads.
        state.wire173 = state.wire109 & ~state.wire112;
        state.wire173 = state.wire109 ^ state.wire173;
        state.wire158 = state.wire109 & state.wire112;
        state.wire109 = state.wire112 & ~state.wire109;
        state.wire109 = state.wire58 ^ state.wire109;
        state.wire58 = state.wire115 | state.wire76;
        state.wire58 = state.wire38 ^ state.wire58;
        state.wire58 = state.wire112 & ~state.wire58;
        // wire38 takes yet another value, wire76 XOR wire115. The chain through wire33, wire153
        // and wire118 ends by updating wire26 in place.
        state.wire38 = state.wire76 ^ state.wire115;
        state.wire33 = state.wire38 ^ state.wire33;
        state.wire153 = state.wire33 ^ state.wire153;
        state.wire118 = state.wire153 ^ state.wire118;
        state.wire26 = state.wire118 ^ state.wire26;
        // Functions of the updated wire26 with wire135, wire95, wire18, wire34, wire123, wire124
        // and wire42 follow. wire42 still holds its updated value and is overwritten further down,
        // so all reads of it here must come first.
        state.wire118 = state.wire135 & ~state.wire26;
        state.wire33 = state.wire26 & state.wire95;
        state.wire38 = state.wire26 & state.wire18;
        state.wire38 = state.wire177 ^ state.wire38;
        state.wire99 = state.wire26 & state.wire34;
        state.wire99 = state.wire123 ^ state.wire99;
        state.wire99 = state.wire99 & state.wire42;
        state.wire57 = state.wire26 ^ state.wire135;
    
        state.wire96 = state.wire26 & state.wire124;
        state.wire96 = state.wire34 ^ state.wire96;
        state.wire183 = state.wire96 & ~state.wire42;
    
        state.wire181 = state.wire26 & ~state.wire34;
        state.wire181 = state.wire18 ^ state.wire181;
        state.wire181 = state.wire181 & ~state.wire42;
    
        state.wire177 = state.wire26 & ~state.wire177;
        state.wire177 = state.wire0 ^ state.wire177;
        state.wire177 = state.wire177 & ~state.wire42;
    
        state.wire18 = state.wire26 & ~state.wire8;
        state.wire18 = state.wire95 ^ state.wire18;
        state.wire141 = state.wire26 & state.wire124;
        state.wire183 = state.wire141 ^ state.wire183;
        state.wire141 = state.wire26 & ~state.wire165;
        state.wire141 = state.wire123 ^ state.wire141;
        state.wire144 = state.wire42 | state.wire141;
        state.wire166 = state.wire26 & ~state.wire34;
        state.wire166 = state.wire124 ^ state.wire166;
        // wire114 and wire166 receive the same expression. wire166 is overwritten by its own OR
        // after wire114 has read the old wire166.
        state.wire114 = state.wire42 | state.wire166;
        state.wire166 = state.wire42 | state.wire166;
    
        state.wire0 = state.wire26 & state.wire0;
        state.wire0 = state.wire42 | state.wire0;
        // wire71 = wire135 AND NOT (wire26 AND wire135) reduces to wire135 AND NOT wire26. wire101
        // = (wire26 OR wire135) AND NOT wire135 reduces to wire26 AND NOT wire135, the same value
        // wire139 receives next.
        state.wire175 = state.wire26 & state.wire135;
        state.wire71 = state.wire135 & ~state.wire175;
        state.wire104 = state.wire105 & state.wire175;
        state.wire127 = state.wire26 | state.wire135;
        state.wire101 = state.wire127 & ~state.wire135;
    
        state.wire139 = state.wire26 & ~state.wire135;
        // wire147 and wire154 start equal to wire105 AND wire139, but later they are combined with
        // different wires, so their values diverge.
        state.wire147 = state.wire105 & state.wire139;
        state.wire154 = state.wire105 & state.wire139;
    
        state.wire156 = state.wire26 & ~state.wire165;
        state.wire156 = state.wire95 ^ state.wire156;
        state.wire0 = state.wire156 ^ state.wire0;
        state.wire144 = state.wire156 ^ state.wire144;
        state.wire156 = state.wire26 & ~state.wire95;
        state.wire156 = state.wire95 ^ state.wire156;
        state.wire156 = state.wire42 | state.wire156;
        state.wire156 = state.wire33 ^ state.wire156;
        state.wire33 = state.wire26 & ~state.wire165;
        state.wire72 = state.wire42 | state.wire33;
        state.wire72 = state.wire141 ^ state.wire72;
        state.wire114 = state.wire33 ^ state.wire114;
    
        state.wire33 = state.wire26 & ~state.wire123;
        state.wire141 = state.wire33 & ~state.wire42;
        state.wire141 = state.wire18 ^ state.wire141;
        state.wire17 = state.wire33 ^ state.wire17;
        state.wire33 = state.wire26 & ~state.wire124;
        state.wire33 = state.wire124 ^ state.wire33;
        state.wire33 = state.wire33 & ~state.wire42;
        state.wire33 = state.wire96 ^ state.wire33;
    
        state.wire96 = state.wire26 & ~state.wire34;
        state.wire96 = state.wire123 ^ state.wire96;
        state.wire166 = state.wire96 ^ state.wire166;
    
        // wire42 is replaced here, after the last read of its updated value. Its new value is
        // wire38 XOR (wire96 AND NOT the previous wire42).
        state.wire42 = state.wire96 & ~state.wire42;
        state.wire42 = state.wire38 ^ state.wire42;
    
        state.wire177 = state.wire96 ^ state.wire177;
        state.wire95 = state.wire26 & state.wire95;
    
        state.wire95 = state.wire8 ^ state.wire95;
        state.wire146 = state.wire95 ^ state.wire146;
        // wire95 and wire8 are reused after their last reads above. wire8 = wire63 OR (wire173 XOR
        // (wire134 AND wire9 AND NOT wire115 AND wire112)), where wire173 is the value formed from
        // wire109 and wire112.
        state.wire95 = state.wire9 & ~state.wire115;
        state.wire8 = state.wire95 & state.wire112;
        state.wire8 = state.wire134 & state.wire8;
        state.wire8 = state.wire173 ^ state.wire8;
        state.wire8 = state.wire63 | state.wire8;
    
        // wire36 = (wire173 XOR wire36) AND wire112, with wire173 = wire9 AND wire89 at this
        // point.
        state.wire173 = state.wire9 & state.wire89;
        state.wire36 = state.wire173 ^ state.wire36;
        state.wire36 = state.wire36 & state.wire112;
    
        state.wire173 = state.wire9 & ~state.wire115;
        state.wire173 = state.wire76 ^ state.wire173;
        state.wire58 = state.wire173 ^ state.wire58;
        state.wire58 = state.wire134 & ~state.wire58;
        state.wire58 = state.wire109 ^ state.wire58;
        state.wire58 = state.wire63 & state.wire58;
        state.wire58 = state.wire153 ^ state.wire58;
    
        // wire30 is updated in place with the chain that ends in wire58, and then it is combined
        // with wire44. wire173 = (wire30 OR wire109) AND NOT wire179 uses wire109 = wire44 AND NOT
        // wire30, so the OR is wire30 OR wire44. wire96 = wire30 AND NOT wire76 reduces to wire30
        // AND wire44.
        state.wire30 = state.wire58 ^ state.wire30;
        state.wire58 = state.wire44 ^ state.wire30;
        state.wire153 = state.wire44 & state.wire30;
        state.wire109 = state.wire44 & ~state.wire30;
    
        state.wire173 = state.wire30 | state.wire109;
        state.wire173 = state.wire173 & ~state.wire179;
        state.wire76 = state.wire30 & ~state.wire44;
        state.wire96 = state.wire30 & ~state.wire76;
        state.wire38 = state.wire96 & ~state.wire179;
    
        state.wire123 = state.wire179 | state.wire96;
        state.wire18 = state.wire44 | state.wire30;
    
        state.wire111 = ~state.wire30;
    
        // wire28 here is wire89 OR wire9 from above. The chain updates wire40 in place and stores
        // the complement of wire40 in wire8.
        state.wire69 = state.wire115 | state.wire9;
        state.wire69 = state.wire28 ^ state.wire69;
        state.wire28 = state.wire112 | state.wire69;
        state.wire28 = state.wire95 ^ state.wire28;
        state.wire28 = state.wire134 & state.wire28;
        state.wire28 = state.wire133 ^ state.wire28;
        state.wire8 = state.wire28 ^ state.wire8;
        state.wire40 = state.wire8 ^ state.wire40;
        state.wire8 = ~state.wire40;
    
        // wire36 combines wire69, wire134, wire158, wire63 and wire35, and the result updates
        // wire12 in place.
        state.wire36 = state.wire69 ^ state.wire36;
        state.wire36 = state.wire134 & state.wire36;
        state.wire158 = state.wire69 ^ state.wire158;
        state.wire36 = state.wire158 ^ state.wire36;
        state.wire36 = state.wire36 & ~state.wire63;
        state.wire36 = state.wire35 ^ state.wire36;
        state.wire12 = state.wire36 ^ state.wire12;
    
        // Functions of wire12 and wire20 follow; wire28 = wire69 OR wire20 reduces to wire12 OR
        // wire20. Lane check with wire12=1, wire20=0: wire36=0, wire158=1, wire69=1, wire28=1,
        // wire95=0.
        state.wire36 = state.wire20 & ~state.wire12;
        state.wire35 = state.wire36 & ~state.wire122;
        state.wire158 = state.wire12 ^ state.wire20;
        state.wire69 = state.wire12 & ~state.wire20;
        state.wire28 = state.wire69 | state.wire20;
        state.wire133 = ~state.wire12;
        state.wire95 = state.wire20 & state.wire12;
    
        // wire91 absorbs wire46, which holds the value from the block that reused it. The result
        // feeds the update of wire61, and the run below reads wire61 many times with wire39,
        // wire136, wire171, wire100 and others.
        state.wire91 = state.wire46 ^ state.wire91;
        state.wire94 = state.wire91 ^ state.wire94;
        state.wire94 = state.wire54 & state.wire94;
        state.wire94 = state.wire73 ^ state.wire94;
        state.wire61 = state.wire94 ^ state.wire61;
        state.wire94 = state.wire61 & ~state.wire100;
        state.wire94 = state.wire136 ^ state.wire94;
        state.wire73 = state.wire61 & ~state.wire39;
        state.wire73 = state.wire1 ^ state.wire73;
        state.wire73 = state.wire73 & ~state.wire15;
        state.wire73 = state.wire81 ^ state.wire73;
        // wire91 is reused as wire31 OR (wire39 XOR (wire61 AND NOT wire39)), where the XOR equals
        // wire39 OR wire61.
        state.wire91 = state.wire61 & ~state.wire39;
        state.wire91 = state.wire39 ^ state.wire91;
        state.wire91 = state.wire31 | state.wire91;
        state.wire46 = state.wire61 & state.wire136;
        state.wire46 = state.wire39 ^ state.wire46;
        state.wire98 = state.wire61 & state.wire171;
        state.wire98 = state.wire155 ^ state.wire98;
        state.wire113 = state.wire98 ^ state.wire113;
        state.wire98 = state.wire61 & ~state.wire136;
        state.wire98 = state.wire1 ^ state.wire98;
        state.wire68 = state.wire61 & state.wire171;
        state.wire91 = state.wire68 ^ state.wire91;
        state.wire91 = state.wire23 & state.wire91;
        state.wire68 = state.wire61 & ~state.wire186;
        state.wire68 = state.wire15 | state.wire68;
        state.wire68 = state.wire46 ^ state.wire68;
        state.wire46 = state.wire61 & ~state.wire100;
        state.wire46 = state.wire155 ^ state.wire46;
        state.wire13 = state.wire61 & state.wire171;
        state.wire13 = state.wire100 ^ state.wire13;
        state.wire13 = state.wire31 | state.wire13;
        // wire151 = wire130 XOR (wire61 AND NOT wire151), and it then updates wire159 in place.
        // wire130 is read here before it is reused below.
        state.wire151 = state.wire61 & ~state.wire151;
    
        state.wire151 = state.wire130 ^ state.wire151;
        state.wire159 = state.wire151 ^ state.wire159;
        // wire151 = wire86 XOR (wire159 AND wire86 AND NOT wire24). A lane with wire86=1,
        // wire159=1, wire24=0 gives 1 XOR 1 = 0; the same lane with wire159=0 gives 1.
        state.wire151 = state.wire159 & state.wire86;
        state.wire151 = state.wire151 & ~state.wire24;
        state.wire151 = state.wire86 ^ state.wire151;
        state.wire6 = state.wire151 ^ state.wire6;
        state.wire130 = state.wire86 & ~state.wire159;
        state.wire130 = state.wire130 & ~state.wire24;
        state.wire130 = state.wire86 ^ state.wire130;
        // wire116 = wire137 XOR (wire137 AND NOT wire24), which equals wire137 AND wire24. It is
        // folded into wire128 before wire116 is reused.
        state.wire137 = state.wire159 & ~state.wire86;
        state.wire116 = state.wire137 & ~state.wire24;
        state.wire116 = state.wire137 ^ state.wire116;
        state.wire128 = state.wire116 ^ state.wire128;
        state.wire116 = state.wire24 | state.wire137;
        state.wire116 = state.wire86 ^ state.wire116;
        state.wire137 = state.wire24 | state.wire137;
        // wire79 = ((wire159 OR wire86) XOR wire24) AND wire44. It is then XORed with wire106,
        // which at that point is wire86 XOR (wire159 AND NOT wire24).
        state.wire79 = state.wire159 | state.wire86;
        state.wire79 = state.wire79 ^ state.wire24;
        state.wire79 = state.wire79 & state.wire44;
        state.wire106 = state.wire159 & ~state.wire24;
        state.wire106 = state.wire86 ^ state.wire106;
        state.wire152 = state.wire44 | state.wire106;
        state.wire152 = state.wire151 ^ state.wire152;
        state.wire151 = state.wire106 & ~state.wire44;
        state.wire151 = state.wire86 ^ state.wire151;
        state.wire79 = state.wire106 ^ state.wire79;
        // wire106 keeps the complement of wire159 before wire159 itself is overwritten at the end
        // of this run.
        state.wire106 = ~state.wire159;
        state.wire80 = state.wire159 ^ state.wire86;
    
        state.wire185 = state.wire80 ^ state.wire185;
        state.wire59 = state.wire44 | state.wire185;
        state.wire59 = state.wire137 ^ state.wire59;
        state.wire185 = state.wire185 & ~state.wire44;
        state.wire137 = state.wire24 | state.wire80;
        state.wire137 = state.wire159 ^ state.wire137;
        state.wire16 = state.wire44 | state.wire137;
        state.wire16 = state.wire86 ^ state.wire16;
        state.wire137 = state.wire44 | state.wire137;
        state.wire137 = state.wire116 ^ state.wire137;
        state.wire116 = state.wire24 | state.wire80;
        state.wire116 = state.wire86 ^ state.wire116;
        // wire86 is overwritten with wire116 XOR (wire116 AND NOT wire44), which is wire116 AND
        // wire44. All reads of its earlier value come before this point; later statements read
        // this new value.
        state.wire86 = state.wire116 & ~state.wire44;
        state.wire86 = state.wire116 ^ state.wire86;
        state.wire116 = state.wire80 ^ state.wire24;
        state.wire3 = state.wire116 ^ state.wire3;
        state.wire116 = state.wire80 & ~state.wire24;
        state.wire116 = state.wire159 ^ state.wire116;
        state.wire185 = state.wire116 ^ state.wire185;
        state.wire80 = state.wire80 & state.wire44;
        state.wire80 = state.wire66 ^ state.wire80;
        // wire159 is overwritten last in this run because most expressions above read it.
        state.wire159 = state.wire159 & ~state.wire44;
        state.wire159 = state.wire130 ^ state.wire159;
    
        // wire148 updates wire2 in place. The run that follows derives functions of wire2 with
        // wire135, wire24, wire105, wire127, wire149, wire10 and wire40, and overwrites many of
        // these helpers as it goes.
        state.wire148 = state.wire61 & ~state.wire148;
        state.wire148 = state.wire172 ^ state.wire148;
        state.wire2 = state.wire148 ^ state.wire2;
        state.wire148 = state.wire105 & state.wire2;
        state.wire148 = state.wire57 ^ state.wire148;
        state.wire172 = state.wire135 & state.wire2;
        state.wire101 = state.wire2 | state.wire101;
        state.wire101 = state.wire118 ^ state.wire101;
        state.wire130 = state.wire2 & ~state.wire24;
        state.wire66 = state.wire130 ^ state.wire135;
        state.wire116 = state.wire135 & state.wire130;
        state.wire116 = state.wire130 ^ state.wire116;
        state.wire116 = state.wire116 & state.wire149;
    
        state.wire130 = state.wire127 & ~state.wire2;
        state.wire130 = state.wire139 ^ state.wire130;
    
        state.wire75 = state.wire2 | state.wire71;
        state.wire75 = state.wire10 & ~state.wire75;
    
    
        state.wire175 = state.wire175 ^ state.wire2;
        state.wire104 = state.wire175 ^ state.wire104;
        state.wire104 = state.wire10 & ~state.wire104;
    
        state.wire104 = state.wire148 ^ state.wire104;
        // wire127 XOR (wire2 OR wire127) equals wire2 AND NOT wire127, the same simplification
        // used for the wire24 and wire86 pair earlier.
        state.wire148 = state.wire2 | state.wire127;
        state.wire148 = state.wire127 ^ state.wire148;
        state.wire147 = state.wire148 ^ state.wire147;
        state.wire147 = state.wire10 & state.wire147;
    
        // wire175 = wire2 OR wire24 here. Its last step in this block, wire175 AND NOT wire24,
        // leaves wire2 AND NOT wire24.
        state.wire175 = state.wire2 | state.wire24;
        state.wire169 = state.wire135 & ~state.wire175;
        state.wire169 = state.wire175 ^ state.wire169;
        state.wire169 = state.wire149 | state.wire169;
    
        state.wire116 = state.wire175 ^ state.wire116;
        state.wire120 = state.wire135 & state.wire175;
        state.wire103 = state.wire149 | state.wire175;
        state.wire25 = state.wire135 & state.wire175;
        state.wire25 = state.wire24 ^ state.wire25;
        state.wire169 = state.wire25 ^ state.wire169;
        state.wire169 = state.wire169 & ~state.wire40;
        state.wire175 = state.wire175 & ~state.wire24;
    
        state.wire25 = state.wire118 & ~state.wire2;
        state.wire25 = state.wire57 ^ state.wire25;
        state.wire145 = state.wire105 & ~state.wire25;
        state.wire77 = state.wire105 & state.wire25;
    
        state.wire107 = ~state.wire2;
        state.wire188 = state.wire2 | state.wire127;
        state.wire188 = state.wire71 ^ state.wire188;
        state.wire188 = state.wire105 & state.wire188;
        state.wire188 = state.wire101 ^ state.wire188;
    
        state.wire101 = state.wire2 | state.wire135;
        state.wire101 = state.wire127 ^ state.wire101;
        state.wire170 = state.wire105 & ~state.wire101;
        state.wire62 = state.wire24 & ~state.wire2;
        state.wire189 = state.wire135 & state.wire62;
        state.wire189 = state.wire189 & ~state.wire149;
        state.wire190 = state.wire149 | state.wire62;
        state.wire190 = state.wire66 ^ state.wire190;
    
        state.wire66 = state.wire135 & state.wire62;
        state.wire62 = state.wire62 & state.wire149;
        state.wire191 = state.wire139 & ~state.wire2;
        state.wire191 = state.wire10 & ~state.wire191;
    
        // wire192 keeps wire2 XOR wire24 for several later expressions, which still read it after
        // wire24 is overwritten further on.
        state.wire192 = state.wire2 ^ state.wire24;
        state.wire193 = state.wire192 & ~state.wire149;
        state.wire194 = state.wire135 & ~state.wire192;
        state.wire194 = state.wire24 ^ state.wire194;
        state.wire62 = state.wire194 ^ state.wire62;
        state.wire62 = state.wire40 | state.wire62;
    
        state.wire62 = state.wire116 ^ state.wire62;
        state.wire66 = state.wire192 ^ state.wire66;
        state.wire193 = state.wire66 ^ state.wire193;
        state.wire193 = state.wire193 & ~state.wire40;
    
        state.wire66 = state.wire127 & ~state.wire2;
        state.wire66 = state.wire57 ^ state.wire66;
        state.wire66 = state.wire105 & state.wire66;
        state.wire66 = state.wire25 ^ state.wire66;
        state.wire75 = state.wire66 ^ state.wire75;
        state.wire75 = state.wire34 | state.wire75;
    
        state.wire57 = state.wire57 & ~state.wire2;
    
        state.wire77 = state.wire57 ^ state.wire77;
    
        state.wire71 = state.wire2 | state.wire71;
        state.wire71 = state.wire135 ^ state.wire71;
        state.wire66 = state.wire71 | state.wire105;
        state.wire66 = state.wire25 ^ state.wire66;
        state.wire191 = state.wire66 ^ state.wire191;
        state.wire75 = state.wire191 ^ state.wire75;
        state.wire45 = state.wire75 ^ state.wire45;
    
        state.wire145 = state.wire71 ^ state.wire145;
        state.wire127 = state.wire127 & ~state.wire2;
        state.wire127 = state.wire135 ^ state.wire127;
        state.wire170 = state.wire127 ^ state.wire170;
    
        state.wire127 = state.wire127 & ~state.wire105;
        state.wire127 = state.wire101 ^ state.wire127;
    
        state.wire147 = state.wire127 ^ state.wire147;
        state.wire147 = state.wire34 | state.wire147;
    
        // wire127 = wire2 AND wire24. wire19 and wire120 are both rebuilt from it, each only after
        // its earlier value has been read.
        state.wire127 = state.wire2 & state.wire24;
        state.wire101 = state.wire149 | state.wire127;
        state.wire101 = state.wire19 ^ state.wire101;
        state.wire101 = state.wire40 | state.wire101;
    
        state.wire120 = state.wire127 ^ state.wire120;
        state.wire19 = state.wire135 & state.wire127;
        state.wire71 = state.wire40 | state.wire19;
        state.wire101 = state.wire19 ^ state.wire101;
        state.wire19 = state.wire135 & ~state.wire127;
        state.wire19 = state.wire2 ^ state.wire19;
        state.wire19 = state.wire19 & ~state.wire149;
        state.wire19 = state.wire120 ^ state.wire19;
    
        state.wire120 = state.wire135 & ~state.wire127;
        state.wire120 = state.wire149 | state.wire120;
        state.wire120 = state.wire192 ^ state.wire120;
        state.wire71 = state.wire120 ^ state.wire71;
    
        state.wire172 = state.wire127 ^ state.wire172;
        state.wire120 = state.wire135 & ~state.wire127;
        state.wire120 = state.wire24 ^ state.wire120;
        state.wire189 = state.wire120 ^ state.wire189;
        state.wire189 = state.wire189 & ~state.wire40;
        state.wire189 = state.wire190 ^ state.wire189;
    
        // wire24 AND NOT (wire2 AND wire24) equals wire24 AND NOT wire2, so wire127 becomes
        // wire149 AND NOT (wire175 XOR (wire135 AND NOT (wire24 AND NOT wire2))), with wire175 =
        // wire2 AND NOT wire24.
        state.wire127 = state.wire24 & ~state.wire127;
        state.wire127 = state.wire135 & ~state.wire127;
        state.wire127 = state.wire175 ^ state.wire127;
        state.wire127 = state.wire149 & ~state.wire127;
    
        // wire2 XOR (wire135 AND wire2) equals wire2 AND NOT wire135.
        state.wire175 = state.wire135 & state.wire2;
        state.wire175 = state.wire2 ^ state.wire175;
        state.wire175 = state.wire175 & ~state.wire149;
        state.wire175 = state.wire172 ^ state.wire175;
    
        // wire135 XOR (wire135 AND NOT wire2) equals wire135 AND wire2. wire24 is overwritten
        // next, after its final read above.
        state.wire172 = state.wire135 & ~state.wire2;
        state.wire172 = state.wire135 ^ state.wire172;
        state.wire24 = state.wire172 & ~state.wire105;
        state.wire24 = state.wire148 ^ state.wire24;
        state.wire24 = state.wire10 & ~state.wire24;
    
        state.wire24 = state.wire188 ^ state.wire24;
        state.wire147 = state.wire24 ^ state.wire147;
        // wire39 is mixed in before it is overwritten in the wire61 run below.
        state.wire147 = state.wire147 ^ state.wire39;
    
        state.wire172 = state.wire105 & state.wire172;
        state.wire172 = state.wire130 ^ state.wire172;
        state.wire172 = state.wire10 & state.wire172;
    
        state.wire172 = state.wire170 ^ state.wire172;
        state.wire172 = state.wire172 & ~state.wire34;
        state.wire172 = state.wire104 ^ state.wire172;
        // wire56 ends as the complement of wire172 XOR the previous wire56, an XNOR: lanes where
        // the two agree become 1 and lanes where they differ become 0.
        state.wire56 = state.wire172 ^ state.wire56;
        state.wire56 = ~state.wire56;
    
        state.wire118 = state.wire118 & ~state.wire2;
        state.wire118 = state.wire26 ^ state.wire118;
    
        state.wire154 = state.wire118 ^ state.wire154;
        state.wire154 = state.wire10 & ~state.wire154;
        state.wire154 = state.wire145 ^ state.wire154;
        state.wire145 = state.wire135 & state.wire2;
        state.wire145 = state.wire192 ^ state.wire145;
        state.wire127 = state.wire145 ^ state.wire127;
        state.wire169 = state.wire127 ^ state.wire169;
    
        state.wire103 = state.wire145 ^ state.wire103;
        state.wire103 = state.wire103 & ~state.wire40;
        state.wire103 = state.wire175 ^ state.wire103;
    
        state.wire149 = state.wire145 & ~state.wire149;
        state.wire149 = state.wire194 ^ state.wire149;
        state.wire149 = state.wire40 | state.wire149;
    
        state.wire149 = state.wire19 ^ state.wire149;
    
        // wire2 is overwritten only after every read of its updated value, and the result then
        // updates wire134 in place.
        state.wire2 = state.wire139 ^ state.wire2;
        state.wire2 = state.wire105 & ~state.wire2;
        state.wire2 = state.wire57 ^ state.wire2;
        state.wire2 = state.wire10 & state.wire2;
        state.wire2 = state.wire77 ^ state.wire2;
        state.wire2 = state.wire34 | state.wire2;
        state.wire2 = state.wire154 ^ state.wire2;
    
        state.wire134 = state.wire2 ^ state.wire134;
    
        // Resumes the functions of wire61. wire136, wire81, wire1 and wire39 are each overwritten
        // only after their earlier reads.
        state.wire136 = state.wire61 & ~state.wire136;
        state.wire81 = state.wire61 & ~state.wire81;
        state.wire81 = state.wire7 ^ state.wire81;
        state.wire81 = state.wire31 | state.wire81;
        state.wire81 = state.wire98 ^ state.wire81;
        state.wire81 = state.wire23 & ~state.wire81;
        state.wire98 = state.wire61 & ~state.wire7;
        // wire2 is reused here for an intermediate that feeds wire13.
        state.wire2 = state.wire98 & ~state.wire15;
        state.wire2 = state.wire61 ^ state.wire2;
        state.wire13 = state.wire2 ^ state.wire13;
        state.wire13 = state.wire23 & ~state.wire13;
        state.wire98 = state.wire15 | state.wire98;
        state.wire1 = state.wire61 & state.wire1;
        state.wire1 = state.wire39 ^ state.wire1;
        state.wire1 = state.wire1 & state.wire15;
        state.wire39 = state.wire61 & ~state.wire155;
        state.wire39 = state.wire7 ^ state.wire39;
        state.wire39 = state.wire15 | state.wire39;
        state.wire39 = state.wire94 ^ state.wire39;
        state.wire39 = state.wire31 | state.wire39;
        state.wire39 = state.wire68 ^ state.wire39;
        state.wire81 = state.wire39 ^ state.wire81;
        // wire50 is updated in place, and wire81 keeps its complement.
        state.wire50 = state.wire81 ^ state.wire50;
        state.wire81 = ~state.wire50;
        state.wire155 = state.wire155 ^ state.wire61;
        state.wire98 = state.wire155 ^ state.wire98;
    
        // wire110 updates wire22 in place. The block that follows combines wire22 with values left
        // by the wire132 run and updates wire55, wire29, wire112 and wire51.
        state.wire110 = state.wire61 & ~state.wire110;
        state.wire110 = state.wire78 ^ state.wire110;
        state.wire22 = state.wire110 ^ state.wire22;
    
        state.wire187 = state.wire22 & ~state.wire187;
    
        state.wire187 = state.wire142 ^ state.wire187;
    
        state.wire90 = state.wire22 & ~state.wire90;
        state.wire90 = state.wire92 ^ state.wire90;
        state.wire90 = state.wire30 & state.wire90;
    
        state.wire48 = state.wire22 & state.wire48;
        state.wire48 = state.wire126 ^ state.wire48;
        state.wire90 = state.wire48 ^ state.wire90;
        // Same XNOR form as wire56: wire55 ends as the complement of wire90 XOR its previous
        // value.
        state.wire55 = state.wire90 ^ state.wire55;
        state.wire55 = ~state.wire55;
        state.wire125 = state.wire22 & state.wire125;
        state.wire125 = state.wire119 ^ state.wire125;
        state.wire85 = state.wire22 & state.wire85;
        state.wire85 = state.wire43 ^ state.wire85;
        state.wire85 = state.wire30 & ~state.wire85;
        state.wire85 = state.wire187 ^ state.wire85;
        state.wire29 = state.wire85 ^ state.wire29;
        state.wire163 = state.wire22 & ~state.wire163;
        state.wire163 = state.wire180 ^ state.wire163;
        state.wire74 = state.wire22 & ~state.wire74;
        state.wire74 = state.wire60 ^ state.wire74;
        state.wire74 = state.wire74 & state.wire30;
        state.wire74 = state.wire163 ^ state.wire74;
        // wire112 is updated in place here, after all of its reads in the wire9 block above.
        state.wire112 = state.wire74 ^ state.wire112;
        state.wire138 = state.wire22 & state.wire138;
        state.wire138 = state.wire131 ^ state.wire138;
        state.wire138 = state.wire30 & ~state.wire138;
        state.wire138 = state.wire125 ^ state.wire138;
        state.wire51 = state.wire138 ^ state.wire51;
        state.wire51 = ~state.wire51;
        // wire102 updates wire4 in place. The next block combines wire4 with values left by the
        // wire26 run and updates wire7, wire161, wire47 and wire21.
        state.wire102 = state.wire61 & state.wire102;
        state.wire102 = state.wire27 ^ state.wire102;
    
        state.wire4 = state.wire102 ^ state.wire4;
        state.wire156 = state.wire4 & ~state.wire156;
        state.wire156 = state.wire72 ^ state.wire156;
    
        state.wire17 = state.wire4 & state.wire17;
        state.wire17 = state.wire42 ^ state.wire17;
        // These reads see the wire50 updated in the wire61 run. wire50 is reused in the wire54
        // block below, so they must stay between those two points.
        state.wire17 = state.wire50 | state.wire17;
        state.wire114 = state.wire4 & ~state.wire114;
        state.wire114 = state.wire146 ^ state.wire114;
        state.wire114 = state.wire114 & ~state.wire50;
        state.wire144 = state.wire4 & ~state.wire144;
        state.wire144 = state.wire177 ^ state.wire144;
        state.wire17 = state.wire144 ^ state.wire17;
    
    
        state.wire7 = state.wire17 ^ state.wire7;
        state.wire7 = ~state.wire7;
    
        state.wire99 = state.wire4 & ~state.wire99;
        state.wire99 = state.wire33 ^ state.wire99;
    
        state.wire141 = state.wire4 & state.wire141;
        state.wire141 = state.wire165 ^ state.wire141;
        state.wire141 = state.wire50 | state.wire141;
        state.wire141 = state.wire156 ^ state.wire141;
        // wire161 is updated and complemented here. Its earlier reads as a mask in the wire129
        // block saw the incoming value.
        state.wire161 = state.wire141 ^ state.wire161;
        state.wire161 = ~state.wire161;
    
        state.wire181 = state.wire4 & ~state.wire181;
        state.wire181 = state.wire0 ^ state.wire181;
        state.wire114 = state.wire181 ^ state.wire114;
        state.wire47 = state.wire114 ^ state.wire47;
    
        state.wire183 = state.wire4 & state.wire183;
        state.wire183 = state.wire166 ^ state.wire183;
        state.wire183 = state.wire50 | state.wire183;
        state.wire183 = state.wire99 ^ state.wire183;
        state.wire21 = state.wire183 ^ state.wire21;
    
    
    
        // wire183 is reused as (wire61 AND NOT wire100) XOR wire100, which equals wire61 OR
        // wire100. The chain then updates wire54 in place.
        state.wire183 = state.wire61 & ~state.wire100;
        state.wire183 = state.wire100 ^ state.wire183;
        state.wire176 = state.wire183 ^ state.wire176;
        state.wire176 = state.wire176 & ~state.wire31;
        state.wire176 = state.wire73 ^ state.wire176;
        state.wire176 = state.wire23 & ~state.wire176;
        state.wire1 = state.wire183 ^ state.wire1;
        state.wire1 = state.wire31 | state.wire1;
        state.wire1 = state.wire113 ^ state.wire1;
        state.wire176 = state.wire1 ^ state.wire176;
        state.wire54 = state.wire176 ^ state.wire54;
    
        // Functions of the updated wire54 with wire44, wire30, wire18, wire58, wire76, wire109 and
        // wire153 follow, masked by wire179 and wire164. wire44 is not overwritten until late in
        // this run, so these reads see its earlier value.
        state.wire176 = state.wire44 ^ state.wire54;
        state.wire1 = state.wire54 | state.wire18;
        state.wire1 = state.wire58 ^ state.wire1;
        state.wire1 = state.wire179 | state.wire1;
    
        state.wire113 = state.wire54 | state.wire30;
        state.wire113 = state.wire58 ^ state.wire113;
        state.wire38 = state.wire113 ^ state.wire38;
        state.wire113 = state.wire76 & ~state.wire54;
        state.wire173 = state.wire113 ^ state.wire173;
        state.wire173 = state.wire164 | state.wire173;
        state.wire73 = state.wire54 | state.wire76;
        state.wire73 = state.wire30 ^ state.wire73;
    
        state.wire100 = state.wire58 & ~state.wire54;
        state.wire18 = state.wire54 | state.wire18;
        state.wire18 = state.wire44 ^ state.wire18;
        state.wire99 = state.wire179 | state.wire18;
        state.wire157 = state.wire18 ^ state.wire157;
        state.wire157 = state.wire164 | state.wire157;
        state.wire50 = state.wire153 & ~state.wire54;
        state.wire50 = state.wire50 & ~state.wire179;
        state.wire50 = state.wire164 | state.wire50;
        state.wire166 = state.wire54 | state.wire30;
        state.wire166 = state.wire96 ^ state.wire166;
        state.wire96 = state.wire76 & ~state.wire54;
        state.wire96 = state.wire76 ^ state.wire96;
        state.wire96 = state.wire179 | state.wire96;
        state.wire114 = state.wire30 & ~state.wire54;
        state.wire96 = state.wire114 ^ state.wire96;
        // wire30 XOR (wire54 OR wire30) equals wire54 AND NOT wire30.
        state.wire114 = state.wire54 | state.wire30;
        state.wire114 = state.wire30 ^ state.wire114;
        state.wire114 = state.wire114 & ~state.wire179;
        state.wire114 = state.wire100 ^ state.wire114;
        state.wire100 = state.wire109 & ~state.wire54;
        state.wire100 = state.wire109 ^ state.wire100;
        state.wire181 = state.wire179 | state.wire100;
        state.wire181 = state.wire176 ^ state.wire181;
    
        state.wire176 = state.wire44 & ~state.wire54;
        state.wire176 = state.wire30 ^ state.wire176;
        state.wire1 = state.wire176 ^ state.wire1;
        state.wire50 = state.wire1 ^ state.wire50;
        state.wire176 = state.wire179 & state.wire176;
        state.wire176 = state.wire113 ^ state.wire176;
        state.wire157 = state.wire176 ^ state.wire157;
        state.wire157 = state.wire157 & ~state.wire49;
        // wire44 is overwritten here, after its last read of the earlier value above.
        state.wire44 = state.wire54 | state.wire44;
        state.wire44 = state.wire76 ^ state.wire44;
    
        state.wire99 = state.wire44 ^ state.wire99;
    
        state.wire44 = state.wire54 | state.wire76;
        state.wire44 = state.wire44 & ~state.wire179;
        state.wire44 = state.wire18 ^ state.wire44;
    
        state.wire44 = state.wire164 | state.wire44;
    
        state.wire44 = state.wire114 ^ state.wire44;
        state.wire157 = state.wire44 ^ state.wire157;
        // wire61 is mixed in before it is overwritten in the wire140 run at the end, and then the
        // whole value is complemented.
        state.wire157 = state.wire157 ^ state.wire61;
        state.wire157 = ~state.wire157;
        // wire44 ends as the complement of wire54. Its intermediate values were already consumed
        // by wire99 and wire157 above.
        state.wire44 = ~state.wire54;
    
        state.wire114 = state.wire76 & ~state.wire54;
        state.wire114 = state.wire153 ^ state.wire114;
        state.wire153 = state.wire179 | state.wire114;
        state.wire153 = state.wire100 ^ state.wire153;
        state.wire153 = state.wire153 & ~state.wire164;
        state.wire153 = state.wire38 ^ state.wire153;
        state.wire114 = state.wire114 & ~state.wire179;
        state.wire114 = state.wire166 ^ state.wire114;
        state.wire114 = state.wire114 & ~state.wire164;
        state.wire114 = state.wire181 ^ state.wire114;
        state.wire181 = state.wire109 & ~state.wire54;
        state.wire181 = state.wire58 ^ state.wire181;
    
        state.wire162 = state.wire181 ^ state.wire162;
        state.wire162 = state.wire164 | state.wire162;
        state.wire162 = state.wire96 ^ state.wire162;
        state.wire162 = state.wire49 | state.wire162;
        state.wire162 = state.wire153 ^ state.wire162;
        // wire9 is updated in place a second time, with the chain that ends in wire162.
        state.wire9 = state.wire162 ^ state.wire9;
    
        state.wire179 = state.wire181 & ~state.wire179;
    
        state.wire179 = state.wire73 ^ state.wire179;
        state.wire173 = state.wire179 ^ state.wire173;
        state.wire173 = state.wire173 & ~state.wire49;
    
        state.wire173 = state.wire114 ^ state.wire173;
        // wire121 is updated by XOR in place a second time, now with the chain through wire173.
        state.wire121 = state.wire173 ^ state.wire121;
        state.wire76 = state.wire54 | state.wire76;
    
        state.wire76 = state.wire109 ^ state.wire76;
    
        state.wire123 = state.wire76 ^ state.wire123;
    
        state.wire123 = state.wire123 & ~state.wire164;
        state.wire123 = state.wire99 ^ state.wire123;
        state.wire123 = state.wire49 | state.wire123;
        state.wire123 = state.wire50 ^ state.wire123;
    
        // wire129 is also updated a second time and then complemented.
        state.wire129 = state.wire123 ^ state.wire129;
        state.wire129 = ~state.wire129;
    
        // wire183 still holds wire61 OR wire100. wire15 and wire31 are read here with the values
        // they hold before the final run reassigns them.
        state.wire183 = state.wire15 | state.wire183;
        state.wire183 = state.wire183 & ~state.wire31;
        state.wire183 = state.wire98 ^ state.wire183;
        state.wire13 = state.wire183 ^ state.wire13;
        // wire32 is updated in place and is then used to finish wire37, wire89, wire83, wire137,
        // wire41, wire67, wire84 and wire101.
        state.wire32 = state.wire13 ^ state.wire32;
    
        state.wire193 = state.wire32 | state.wire193;
        state.wire193 = state.wire149 ^ state.wire193;
        state.wire37 = state.wire193 ^ state.wire37;
    
    
        state.wire137 = state.wire32 & ~state.wire137;
        state.wire137 = state.wire6 ^ state.wire137;
        state.wire137 = state.wire164 & ~state.wire137;
    
        state.wire152 = state.wire32 & state.wire152;
        state.wire152 = state.wire79 ^ state.wire152;
        state.wire152 = state.wire152 & ~state.wire164;
    
        state.wire159 = state.wire32 & state.wire159;
    
        state.wire159 = state.wire164 | state.wire159;
    
        state.wire103 = state.wire103 | state.wire32;
        state.wire103 = state.wire169 ^ state.wire103;
        state.wire89 = state.wire103 ^ state.wire89;
    
        state.wire86 = state.wire32 & ~state.wire86;
        state.wire86 = state.wire3 ^ state.wire86;
    
        state.wire152 = state.wire86 ^ state.wire152;
        state.wire83 = state.wire152 ^ state.wire83;
        state.wire83 = ~state.wire83;
        state.wire137 = state.wire86 ^ state.wire137;
    
        // wire31 is read before it is overwritten below, and then the result is complemented.
        state.wire137 = state.wire137 ^ state.wire31;
        state.wire137 = ~state.wire137;
    
        state.wire59 = state.wire32 & state.wire59;
        state.wire59 = state.wire185 ^ state.wire59;
        state.wire159 = state.wire59 ^ state.wire159;
        state.wire41 = state.wire159 ^ state.wire41;
    
        state.wire62 = state.wire62 & ~state.wire32;
        state.wire62 = state.wire189 ^ state.wire62;
        state.wire67 = state.wire62 ^ state.wire67;
    
        state.wire16 = state.wire32 & ~state.wire16;
        state.wire16 = state.wire128 ^ state.wire16;
        // wire164 was read for wire137, wire152 and wire159 above before this statement replaces
        // it. The XOR that follows then updates wire84.
        state.wire164 = state.wire16 & ~state.wire164;
    
        state.wire151 = state.wire32 & ~state.wire151;
    
        state.wire151 = state.wire80 ^ state.wire151;
    
        state.wire164 = state.wire151 ^ state.wire164;
        state.wire84 = state.wire164 ^ state.wire84;
    
        state.wire101 = state.wire101 & ~state.wire32;
        state.wire101 = state.wire71 ^ state.wire101;
        // wire15 is read before it is reused in the final run, and then the result is
        // complemented.
        state.wire101 = state.wire101 ^ state.wire15;
        state.wire101 = ~state.wire101;
    
        // wire171 and wire186 are each read for their earlier values and then overwritten. wire31
        // becomes wire186 AND NOT the previous wire31, and then it absorbs wire171.
        state.wire171 = state.wire61 & state.wire171;
        state.wire171 = state.wire186 ^ state.wire171;
        state.wire186 = state.wire171 & ~state.wire15;
        state.wire186 = state.wire136 ^ state.wire186;
        state.wire31 = state.wire186 & ~state.wire31;
    
        state.wire171 = state.wire15 | state.wire171;
    
        state.wire171 = state.wire46 ^ state.wire171;
    
        state.wire31 = state.wire171 ^ state.wire31;
        state.wire91 = state.wire31 ^ state.wire91;
    
        // wire140 is updated in place. The final run forms functions of it with wire108, wire93,
        // wire122, wire20, wire12, wire4 and wire132.
        state.wire140 = state.wire91 ^ state.wire140;
    
        state.wire91 = state.wire108 & ~state.wire140;
     
        state.wire95 = state.wire95 & ~state.wire140;
        state.wire95 = state.wire20 ^ state.wire95;
    
        state.wire95 = state.wire95 & state.wire122;
        state.wire31 = state.wire93 & state.wire140;
        state.wire171 = state.wire31 & ~state.wire122;
        state.wire171 = state.wire108 & state.wire171;
        state.wire171 = state.wire132 & ~state.wire171;
    
        state.wire46 = state.wire28 & ~state.wire140;
        state.wire46 = state.wire20 ^ state.wire46;
    
        // wire15 = wire122 OR wire140 is read for wire186 before wire108 is ORed into it.
        state.wire15 = state.wire122 | state.wire140;
        state.wire186 = state.wire15 & ~state.wire108;
        state.wire15 = state.wire15 | state.wire108;
        state.wire136 = state.wire20 & ~state.wire140;
    
        state.wire136 = state.wire69 ^ state.wire136;
        state.wire136 = state.wire122 & ~state.wire136;
    
        state.wire61 = state.wire12 & ~state.wire140;
        state.wire61 = state.wire20 ^ state.wire61;
        state.wire61 = state.wire122 | state.wire61;
        state.wire61 = state.wire158 ^ state.wire61;
        state.wire61 = state.wire4 & ~state.wire61;
    
        state.wire71 = state.wire140 | state.wire20;
        state.wire71 = state.wire158 ^ state.wire71;
        state.wire164 = state.wire71 & ~state.wire122;
        state.wire164 = state.wire46 ^ state.wire164;
        state.wire95 = state.wire71 ^ state.wire95;
        state.wire61 = state.wire95 ^ state.wire61;
    
        state.wire95 = state.wire93 & ~state.wire140;
        state.wire71 = state.wire95 & ~state.wire122;
        state.wire71 = state.wire31 ^ state.wire71;
        state.wire91 = state.wire71 ^ state.wire91;
    
        state.wire71 = state.wire108 & state.wire95;
        state.wire46 = state.wire95 & ~state.wire122;
        state.wire184 = state.wire46 ^ state.wire184;
        state.wire184 = state.wire132 & state.wire184;
        state.wire184 = state.wire186 ^ state.wire184;
        state.wire184 = state.wire184 & ~state.wire64;
    
        // wire95 ends as the three-way XOR of (wire93 AND NOT wire140), wire122 and wire108.
        state.wire95 = state.wire95 ^ state.wire122;
        state.wire95 = state.wire95 ^ state.wire108;
        state.wire186 = state.wire140 | state.wire158;
        state.wire186 = state.wire20 ^ state.wire186;
        state.wire46 = state.wire140 | state.wire20;
        state.wire46 = state.wire36 ^ state.wire46;
    
        state.wire46 = state.wire46 & ~state.wire122;
        state.wire151 = state.wire140 | state.wire12;
        state.wire151 = state.wire20 ^ state.wire151;
    
        state.wire151 = state.wire122 & ~state.wire151;
    
        state.wire151 = state.wire158 ^ state.wire151;
        state.wire151 = state.wire4 & state.wire151;
        state.wire80 = state.wire140 & ~state.wire122;
        state.wire80 = state.wire31 ^ state.wire80;
        state.wire36 = state.wire36 & ~state.wire140;
    
        state.wire36 = state.wire122 | state.wire36;
        state.wire36 = state.wire186 ^ state.wire36;
    
        state.wire151 = state.wire36 ^ state.wire151;
        state.wire158 = state.wire140 | state.wire158;
        state.wire158 = state.wire12 ^ state.wire158;
    
        state.wire46 = state.wire158 ^ state.wire46;
        state.wire46 = state.wire4 & state.wire46;
        state.wire46 = state.wire164 ^ state.wire46;
        // The last updates: wire46 is combined with wire124 by AND and by OR, each result is XORed
        // with wire61, and the two values update wire11 and wire97 in place.
        state.wire164 = state.wire46 & state.wire124;
        state.wire164 = state.wire61 ^ state.wire164;
        state.wire11 = state.wire164 ^ state.wire11;
        state.wire46 = state.wire124 | state.wire46;
        state.wire46 = state.wire61 ^ state.wire46;
        state.wire97 = state.wire46 ^ state.wire97;
        state.wire136 = state.wire158 ^ state.wire136;
        state.wire136 = state.wire4 & ~state.wire136;
        // wire158 repeats the value wire15 held before wire108 was ORed into it, and wire46 keeps
        // the complement of wire140.
        state.wire158 = state.wire122 | state.wire140;
        state.wire46 = ~state.wire140;

    }
}
