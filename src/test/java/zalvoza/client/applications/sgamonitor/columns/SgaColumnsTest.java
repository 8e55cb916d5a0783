/*
 * Checks the SGA monitor's columns, each of which turns an SGASet or a single SGAInfo node into a
 * cell value. They are tested both through a JTable built by ObjectTableBuilder and by calling
 * getValue directly. Texts come from a provider that wraps each key in angle brackets, so a
 * translated cell shows which key was asked for. NO_VALUE marks a cell with nothing to show.
 */
package zalvoza.client.applications.sgamonitor.columns;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;

import org.junit.jupiter.api.Test;

import obritix.javautils.gui.table.ObjectTableBuilder;
import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;
import zalvoza.logic.CapacityType;
import zalvoza.logic.SGAInfo;
import zalvoza.logic.SGASet;

class SgaColumnsTest {

    /**
     * Each text key comes back in angle brackets, so a cell shows which key a column asked for.
     */
    private static final IStringProvider TEXTS = key -> "<" + key + ">";
    private static final int C = SwingConstants.CENTER;
    private static final String NO = AbstractConfigurableColumn.NO_VALUE;

    /**
     * Every node has a CPU capacity of 500, CPU use 42.7, 1024 and 512 as its RAM and swap sizes,
     * plus the given free percentages, jobs and processors.
     */
    private static SGAInfo node(String host, boolean alive, double ramFree, double swapFree, int jobs, int procs) {
        Map<CapacityType, Long> capacity = new HashMap<>();
        capacity.put(CapacityType.CPU, 500L);
        return new SGAInfo(host, "Linux", alive, 42.7, ramFree, swapFree, 1024, 512, jobs, procs, capacity);
    }

    private static String shown(JTable table, int row, int col) {
        // prepareRenderer runs the column's renderer as painting would, so the label text is what
        // the user sees.
        Component c = table.prepareRenderer(table.getCellRenderer(row, col), row, col);
        return ((JLabel) c).getText();
    }

    @Test
    void sortedTableOfSgasAndTableOfNodes() {
        SGASet b = new SGASet("b", "Linux", "UP", true, new SGAInfo[] { node("n1", true, 30, 90, 1, 4) });
        // Set a is down, and its only node is dead with -1 free memory.
        SGASet a = new SGASet("a", "Linux", "DOWN", false, new SGAInfo[] { node("n2", false, -1, -1, 0, 4) });
        @SuppressWarnings("unchecked")
        ObjectTableBuilder<SGASet> builder = new ObjectTableBuilder<SGASet>(new ServerColumn("server", true, TEXTS, C),
                new RamColumn("ram", true, TEXTS, C), new RamMbColumn("rammb", true, TEXTS, C),
                new StatusColumn("status", true, TEXTS, C));
        // Sorting the server column ascending puts a first even though it is listed second.
        builder.setSortOrder(0, SortOrder.ASCENDING);
        JTable table = builder.build(Arrays.asList(b, a));
        assertEquals("<server>", table.getColumnName(0));
        assertEquals("a", shown(table, 0, 0));
        // The dead node's RAM figures show NO_VALUE, and the status text is looked up as status.
        // followed by the set's status.
        assertEquals(NO, shown(table, 0, 1));
        assertEquals(NO, shown(table, 0, 2));
        assertEquals("<status.DOWN>", shown(table, 0, 3));
        // 30% RAM free on b's node shows as 100 - 30 = 70% used, and its RAM size shows as 1024.
        assertEquals("70%", shown(table, 1, 1));
        assertEquals("1024", shown(table, 1, 2));

        @SuppressWarnings("unchecked")
        ObjectTableBuilder<SGAInfo> nodes = new ObjectTableBuilder<SGAInfo>(new NodeNameColumn("host", true, TEXTS, C),
                new NodeCPUColumn("cpu", true, TEXTS, C), new NodeJobProcessorColumn("jobs", true, TEXTS, C));
        // The rows come out as 0/4, 1/2, 1/4, 10/4, so n2 with no jobs is first and its CPU use of
        // 42.7 shows as 42%.
        nodes.setSortOrder(2, SortOrder.ASCENDING);
        JTable nodeTable = nodes.build(Arrays.asList(node("n3", true, 0, 0, 10, 4), b.getAllInfo()[0],
                node("n4", true, 0, 0, 1, 2), a.getAllInfo()[0]));
        assertEquals("n2", shown(nodeTable, 0, 0));
        assertEquals("42%", shown(nodeTable, 0, 1));
        assertEquals("0/4 1/2 1/4 10/4", shown(nodeTable, 0, 2) + " " + shown(nodeTable, 1, 2) + " "
                + shown(nodeTable, 2, 2) + " " + shown(nodeTable, 3, 2));
    }

    @Test
    void setColumnsReadTheFirstNodeAndCountTheOthers() {
        SGAInfo first = node("n1", true, 20, 95, 0, 4);
        SGAInfo partial = node("n2", true, 50, 50, 3, 4);
        SGAInfo full = node("n3", true, 50, 50, 4, 4);
        SGAInfo dead = node("n4", false, 50, 50, 2, 4);
        SGASet set = new SGASet("s", "Linux", "UP", true, new SGAInfo[] { first, partial, full, dead });
        // Figures come from the first node: RAM 100 - 20 = 80, swap 100 - 95 = 5 and CPU 42.7 cut
        // to 42, with capacity, processors and swap size returned as text.
        assertEquals(80, new RamColumn("r", true, TEXTS, C).getValue(set));
        assertEquals(5, new SwapColumn("s", true, TEXTS, C).getValue(set));
        assertEquals(42, new CPUColumn("c", true, TEXTS, C).getValue(set));
        assertEquals("500", new CapacityCPUColumn("c", true, TEXTS, C).getValue(set));
        assertEquals("4", new ProcessorColumn("p", true, TEXTS, C).getValue(set));
        assertEquals("512", new SwapMbColumn("s", true, TEXTS, C).getValue(set));
        // The node count is 4, and the partial and off counts are 1 each, over nodes with 0, 3, 4
        // and 2 jobs on 4 processors, the last of them dead.
        assertEquals(4, new NumberOfNodesColumn("n", true, TEXTS, C).getValue(set));
        assertEquals(1, new PartiallyColumn("p", true, TEXTS, C).getValue(set));
        assertEquals(1, new OffColumn("o", true, TEXTS, C).getValue(set));
        // The CSFS column translates the set's own flag as csfs.true or csfs.false.
        assertEquals("<csfs.true>", new CSFSEnabledColumn("c", true, TEXTS, C).getValue(set));

        // With a dead node first, capacity, processors and swap size show NO_VALUE even though an
        // alive node follows.
        SGASet deadFirst = new SGASet("d", "Linux", "UP", false, new SGAInfo[] { dead, first });
        assertEquals(NO, new CapacityCPUColumn("c", true, TEXTS, C).getValue(deadFirst));
        assertEquals(NO, new ProcessorColumn("p", true, TEXTS, C).getValue(deadFirst));
        assertEquals(NO, new SwapMbColumn("s", true, TEXTS, C).getValue(deadFirst));
        assertEquals("<csfs.false>", new CSFSEnabledColumn("c", true, TEXTS, C).getValue(deadFirst));

        // An empty capacity map gives NO_VALUE, a free RAM of -3 becomes -1 in both RAM columns,
        // and 100% free swap means 0 used.
        SGAInfo noCapacity = new SGAInfo("x", "Linux", true, 0, -3, 100, 0, 0, 0, 1, new HashMap<>());
        SGASet unmeasured = new SGASet("u", "Linux", "UP", false, new SGAInfo[] { noCapacity });
        assertEquals(NO, new CapacityCPUColumn("c", true, TEXTS, C).getValue(unmeasured));
        assertEquals(-1, new RamColumn("r", true, TEXTS, C).getValue(unmeasured));
        assertEquals(-1, new NodeRAMColumn("r", true, TEXTS, C).getValue(noCapacity));
        assertEquals(0, new NodeSWAPColumn("s", true, TEXTS, C).getValue(noCapacity));
    }
}
