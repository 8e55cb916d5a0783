package obritix.javautils.launcher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Formata cada registro de log em uma linha: data, nível e mensagem.
 */
public class LoggerFormatter extends Formatter {

	@Override
	public String format(LogRecord record) {
		String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(record.getMillis()));
		return date + " " + record.getLevel() + " " + formatMessage(record) + System.lineSeparator();
	}
}
