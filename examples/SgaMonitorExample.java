/*
 * Shows two tables stacked in one window: one of server sets and one of individual nodes, both
 * built from sample data. Each column is an instance of a sgamonitor column class, given a text
 * key, the shared string provider and centered alignment. ObjectTableBuilder turns each column
 * list into a table on the event thread. The server table is sorted by its first column, and the
 * node table keeps list order.
 */
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import obritix.javautils.gui.table.IColumn;
import obritix.javautils.gui.table.ObjectTableBuilder;
import zalvoza.client.applications.sgamonitor.columns.*;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;
import zalvoza.logic.CapacityType;
import zalvoza.logic.SGAInfo;
import zalvoza.logic.SGASet;

/**
 * Monitor de SGAs: uma tabela dos SGAs ordenada pelo servidor e uma tabela de
 * todos os nós, numa janela.
 */
public class SgaMonitorExample {

    public static void main(String[] args) {
        // Labels are looked up by key in this map through the string provider below.
        Map<String, String> texts = new HashMap<>();
        texts.put("server", "Servidor");
        texts.put("platform", "Plataforma");
        texts.put("status", "Estado");
        texts.put("status.UP", "Ativo");
        texts.put("status.DOWN", "Inativo");
        texts.put("csfs", "CSFS");
        texts.put("csfs.true", "Sim");
        texts.put("csfs.false", "Não");
        texts.put("nodes", "Nós");
        texts.put("off", "Fora");
        texts.put("partially", "Parcial");
        texts.put("cpu", "CPU");
        texts.put("capacity", "Capacidade");
        texts.put("processors", "Processadores");
        texts.put("ram", "RAM");
        texts.put("rammb", "RAM (MB)");
        texts.put("swap", "SWAP");
        texts.put("swapmb", "SWAP (MB)");
        texts.put("host", "Máquina");
        texts.put("jobs", "Jobs/Proc.");
        // When a key has no entry the provider returns the key itself, so an unmapped key such as
        // "x" is shown as "x".
        IStringProvider strings = key -> texts.getOrDefault(key, key);

        // One capacity map is shared by alpha and gamma, and its only entry is CPU with 870.
        Map<CapacityType, Long> capacity = new HashMap<>();
        capacity.put(CapacityType.CPU, 870L);
        SGAInfo alpha = new SGAInfo("alpha", "Linux64", true, 37, 60, 95, 16384, 4096, 2, 8, capacity);
        // beta and gamma carry zero, -1 and negative values, so the columns also receive such
        // input alongside ordinary values.
        SGAInfo beta = new SGAInfo("beta", "Linux64", false, 0, -1, -1, 0, 0, 0, 8, new HashMap<>());
        SGAInfo gamma = new SGAInfo("gamma", "Linux64", true, 88, 12, -5, 8192, 2048, 4, 4, capacity);
        // beta belongs to both sets, so the same SGAInfo object appears under "zeta" and under
        // "eta".
        List<SGASet> sgas = Arrays.asList(
                new SGASet("zeta", "Linux64", "UP", true, new SGAInfo[] { alpha, beta }),
                new SGASet("eta", "Linux64", "DOWN", false, new SGAInfo[] { beta, gamma }));
        // The node table lists each node once, even though beta belongs to two sets.
        List<SGAInfo> nodes = new ArrayList<>(Arrays.asList(alpha, beta, gamma));

        // Every column in both tables receives this centered alignment.
        int c = SwingConstants.CENTER;
        // Suppresses the unchecked warning raised by passing generic column objects as varargs.
        @SuppressWarnings("unchecked")
        ObjectTableBuilder<SGASet> sgaBuilder = new ObjectTableBuilder<SGASet>(
                new ServerColumn("server", true, strings, c), new PlatformColumn("platform", true, strings, c),
                new StatusColumn("status", true, strings, c), new CSFSEnabledColumn("csfs", true, strings, c),
                new NumberOfNodesColumn("nodes", true, strings, c), new OffColumn("off", true, strings, c),
                new PartiallyColumn("partially", true, strings, c), new CPUColumn("cpu", true, strings, c),
                new CapacityCPUColumn("capacity", true, strings, c), new ProcessorColumn("processors", true, strings, c),
                new RamColumn("ram", true, strings, c), new RamMbColumn("rammb", true, strings, c),
                new SwapColumn("swap", true, strings, c), new SwapMbColumn("swapmb", true, strings, c));
        // Column 0 is the server column, so ascending order places "eta" before "zeta".
        sgaBuilder.setSortOrder(0, SortOrder.ASCENDING);
        sgaBuilder.setSelectionMode(ObjectTableBuilder.SelectionMode.SINGLE_SELECTION);
        // Selection is limited to a single row, and column widths are adjusted to the data.
        sgaBuilder.setColumnsWidthPolicy(ObjectTableBuilder.ColumnsWidthPolicy.ADJUST_BY_DATA);

        // No sort order is set for the node table, so only the server table has one.
        @SuppressWarnings("unchecked")
        ObjectTableBuilder<SGAInfo> nodeBuilder = new ObjectTableBuilder<SGAInfo>(
                new NodeNameColumn("host", true, strings, c), new NodePlatformColumn("platform", true, strings, c),
                new NodeCPUColumn("cpu", true, strings, c), new NodeRAMColumn("ram", true, strings, c),
                new NodeSWAPColumn("swap", true, strings, c), new NodeJobProcessorColumn("jobs", true, strings, c));

        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("Monitor de SGAs");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            // A two-row, one-column grid gives each table's scroll pane half of the window's
            // height.
            frame.setLayout(new GridLayout(2, 1));
            frame.add(new JScrollPane(sgaBuilder.build(sgas)));
            frame.add(new JScrollPane(nodeBuilder.build(nodes)));
            frame.setSize(1000, 320);
            frame.setVisible(true);
        });
    }
}
