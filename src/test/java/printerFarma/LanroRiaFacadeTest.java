package printerFarma;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import printerUtil.FarmaPrinterConstants;

class LanroRiaFacadeTest {
	
	// What printGeneral sets back after each line: normal font, left, bold, underline, double width.
	private static final String PLANO = "\u001bM0\u001ba0\u001bE\u0000\u001b-\u0000\u001bW0";
	
	@TempDir
	Path carpeta;
	
	private LanroRiaFacade iniciar( Path archivo ){
		LanroRiaFacade facade = new LanroRiaFacade(FarmaPrinterConstants.MODELOSTAR, archivo.toString(), false, "", "");
		assertTrue(facade.startPrintService());
		return facade;
	}
	
	@Test
	void trabajoDeImpresionQuedaEnElArchivo() throws Exception {
		Path archivo = carpeta.resolve("ticket");
		LanroRiaFacade facade = iniciar(archivo);
		facade.printLine("Hola");
		facade.printCodeQR("abc");
		facade.endPrintService(true);
		String impreso = new String(Files.readAllBytes(archivo), ISO_8859_1);
		assertTrue(impreso.startsWith("\u001b@Hola\n\u001ba1\u001dv0\u0000\u0030\u0000\u0080\u0001"));
		assertTrue(impreso.endsWith("\n\u001ba0\n\n\n\n\u001bi"));
	}
	
	@Test
	void printGeneralAplicaYRestableceLosModos() throws Exception {
		Path archivo = carpeta.resolve("ticket");
		LanroRiaFacade facade = iniciar(archivo);
		facade.printGeneral("a", "0", "I", false, 0);
		facade.printGeneral("b", "1", "C", true, 1);
		facade.printGeneral("", "9", "I", false, 0);
		facade.endPrintService(false);
		assertEquals("\u001b@" + "\u001bM0\u001ba0a\n" + PLANO
				+ "\u001bM0\u001bW1\u001ba1\u001bE\u0001\u001b-\u0001b\n" + PLANO
				+ "\u001bM1\u001ba0\n" + PLANO,
				new String(Files.readAllBytes(archivo), ISO_8859_1));
	}
	
}
