package priveZa;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

class LanroRiaBematechTest {
	
	@TempDir
	Path carpeta;
	
	@Test
	void operacionesDeLineaEscribenSusSecuencias() throws Exception {
		Path archivo = carpeta.resolve("ticket");
		LanroRiaBematech sesion = new LanroRiaBematech(archivo.toString(), false, "");
		assertTrue(sesion.startPrintService());
		sesion.printUnderLine("a\u00f1o");
		sesion.printBold("b");
		sesion.printLineCenter("c");
		sesion.printLineRight("d");
		sesion.printBoldCenter("\u00e1");
		sesion.printLineDotted(3);
		sesion.stepLine();
		sesion.printReset();
		sesion.endPrintService();
		// Expected bytes as ISO-8859-1 chars: Cp850 puts 'ñ' at 0xa4 and 'á' at 0xa0.
		assertEquals("\u001b-\u0001a\u00a4o\n\u001b-\u0000" + "\u001bE\u0001b\n\u001bE\u0000"
				+ "\u001ba1c\n\u001ba0" + "\u001ba\u0002d\n\u001ba0"
				+ "\u001ba1\u001bE\u0001\u00a0\n\u001bE\u0000\u001ba0" + "---\n" + "\n" + "\u001d\u00f8F",
				new String(Files.readAllBytes(archivo), ISO_8859_1));
	}
	
	@Test
	void codigoQRSeLeeDeVuelta() throws Exception {
		BufferedImage imagen = new LanroRiaBematech("", false, "").generarCodigoQR("20305354563|03|B506|214851|6.99");
		assertTrue(imagen.getWidth() <= 384);
		BinaryBitmap mapa = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(imagen)));
		assertEquals("20305354563|03|B506|214851|6.99", new QRCodeReader().decode(mapa).getText());
	}
	
	@Test
	void rasterLlevaElTamanoDeLaImagen() {
		BufferedImage imagen = new BufferedImage(10, 3, BufferedImage.TYPE_BYTE_BINARY);
		imagen.setRGB(0, 0, 0xffffff);
		imagen.setRGB(9, 1, 0xffffff);
		byte[] raster = new LanroRiaBematechBuild().imagenRaster(imagen);
		// GS v 0, mode 0, 2 bytes a row (10 dots rounded up), 3 rows; dark dots are 1, the padding 0.
		byte[] esperado = { 0x1d, 'v', '0', 0, 2, 0, 3, 0, 0x7f, (byte) 0xc0, (byte) 0xff, (byte) 0x80, (byte) 0xff, (byte) 0xc0 };
		assertArrayEquals(esperado, raster);
	}
	
	@Test
	void inicioFallaSinCarpetaNiServidor() {
		assertFalse(new LanroRiaBematech(carpeta.resolve("no_existe/ticket").toString(), false, "").startPrintService());
		assertFalse(new LanroRiaBematech("", true, "127.0.0.1").startPrintService());
	}
	
	@Test
	void puertoActivoEntregaLosBytesAlServidor() throws Exception {
		try(ServerSocket servidor = new ServerSocket(9100, 1, InetAddress.getLoopbackAddress())){
			LanroRiaBematech sesion = new LanroRiaBematech("", true, "127.0.0.1");
			assertTrue(sesion.startPrintService());
			sesion.printLine("hola");
			sesion.endPrintService();
			try(Socket cliente = servidor.accept()){
				assertEquals("hola\n", new String(cliente.getInputStream().readAllBytes(), ISO_8859_1));
			}
		}
	}
	
}
