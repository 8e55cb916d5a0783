/*
 * Collects named parameter values of four kinds in a TemplateHelper: text, an integer list, a
 * two-row table and a file list. The helper turns them into a map, which is wrapped in an
 * algorithm template. The template's name, version and values are then printed.
 */
import csdk.v1_0.helper.command.AlgorithmTemplate;
import csdk.v1_0.helper.command.TemplateHelper;
import csdk.v1_0.helper.command.parameters.FileListParameterValue;
import csdk.v1_0.helper.command.parameters.IParameterValue;
import csdk.v1_0.helper.command.parameters.IntegerListParameterValue;
import csdk.v1_0.helper.command.parameters.TableParameterValue;
import csdk.v1_0.helper.command.parameters.TextParameterValue;

/**
 * Monta os valores de parâmetros de um algoritmo com o TemplateHelper e
 * imprime o mapa gerado.
 */
public class CommandTemplateExample {

    public static void main(String[] args) throws Exception {
        TemplateHelper helper = new TemplateHelper();
        // The name given to addParameterValue becomes this value's key in the generated map.
        helper.addParameterValue("nome", new TextParameterValue("poço 1"));
        helper.addParameterValue("camadas", new IntegerListParameterValue(new Integer[] { 1, 2 }));

        TableParameterValue table = new TableParameterValue();
        // Each row is an array of parameter values, and both rows here hold two text cells; the
        // wildcard type is needed to create a generic array.
        table.addRow(new IParameterValue<?>[] { new TextParameterValue("a"), new TextParameterValue("b") });
        table.addRow(new IParameterValue<?>[] { new TextParameterValue("c"), new TextParameterValue("d") });
        helper.addParameterValue("tabela", table);

        FileListParameterValue files = new FileListParameterValue();
        // Each file entry pairs a path with a type string, here "TXT" for both.
        files.addValue("a.txt", "TXT");
        files.addValue("b.txt", "TXT");
        helper.addParameterValue("arquivos", files);

        AlgorithmTemplate template = new AlgorithmTemplate("exemplo", "1.0.0",
                new java.util.TreeMap<>(helper.generateParameterValuesMap()));
        System.out.println(template.getAlgorithmName() + " " + template.getAlgorithmVersionId() + ": "
                + template.getParametersValues());
    }
}
