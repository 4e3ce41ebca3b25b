/*
 * Dispatch by cell type: one method per concrete cell class, each returning any Object.
 */
package cell;

public interface CellVisitor {
    Object visitTdscdma(TdscdmaCell cell);

    Object visitWcdma(WcdmaCell cell);

    Object visitGsm(GsmCell cell);

    Object visitLte(LteCell cell);

    Object visitNr(NrCell cell);

    Object visitCdma(CdmaCell cell);
}
