package com.alronor.android.media;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 将 pcm 格式音频转  wav 格式音频
 */
public class WavConverter {


  /**
   * wav 音频写入文件头,不支持 float 浮点
   *
   * @param fileOutputStream file
   * @param originSize       原始音频大小
   * @param allDataByte      RIFF 块大小 = 原始音频大小 + 36
   * @param sampleRate       采样率
   * @param channel          1表示单声道 2 表示双声道
   * @param bitRate          每秒字节数 = sampleRate * channel * bits / 8
   */
  private static void writeWavHeader(FileOutputStream fileOutputStream, long originSize,
                                     long allDataByte, int sampleRate, int channel, long bitRate)
      throws IOException {
    // Canonical 44-byte PCM header. Multi-byte fields are little-endian, low byte first. Only the
    // low 32 bits of each size are stored.
    byte[] header = new byte[44];
    header[0] = 'R'; // RIFF/WAVE header
    header[1] = 'I';
    header[2] = 'F';
    header[3] = 'F';
    header[4] = (byte) (allDataByte & 0xff);
    header[5] = (byte) ((allDataByte >> 8) & 0xff);
    header[6] = (byte) ((allDataByte >> 16) & 0xff);
    header[7] = (byte) ((allDataByte >> 24) & 0xff);
    header[8] = 'W';
    header[9] = 'A';
    header[10] = 'V';
    header[11] = 'E';
    header[12] = 'f'; // 'fmt ' chunk
    header[13] = 'm';
    header[14] = 't';
    header[15] = ' ';

    // The fmt chunk body is 16 bytes for plain PCM, and format 1 means uncompressed PCM.
    header[16] = 16; // 4 bytes: size of 'fmt ' chunk
    header[17] = 0;
    header[18] = 0;
    header[19] = 0;
    header[20] = 1; // format = 1
    header[21] = 0;
    header[22] = (byte) channel;
    header[23] = 0;
    header[24] = (byte) (sampleRate & 0xff);
    header[25] = (byte) ((sampleRate >> 8) & 0xff);
    header[26] = (byte) ((sampleRate >> 16) & 0xff);
    header[27] = (byte) ((sampleRate >> 24) & 0xff);
    header[28] = (byte) (bitRate & 0xff);
    header[29] = (byte) ((bitRate >> 8) & 0xff);
    header[30] = (byte) ((bitRate >> 16) & 0xff);
    header[31] = (byte) ((bitRate >> 24) & 0xff);
    // Block align and bits per sample assume 16-bit samples, 2 bytes per channel. Mono gives 2 and
    // stereo gives 4.
    header[32] = (byte) (channel * 16 / 8); // block align , store size of channel
    header[33] = 0;
    header[34] = 16; // bits per sample
    header[35] = 0;
    header[36] = 'd';
    header[37] = 'a';
    header[38] = 't';
    header[39] = 'a';
    header[40] = (byte) (originSize & 0xff);
    header[41] = (byte) ((originSize >> 8) & 0xff);
    header[42] = (byte) ((originSize >> 16) & 0xff);
    header[43] = (byte) ((originSize >> 24) & 0xff);
    fileOutputStream.write(header, 0, 44);
  }

  /**
   * pcm 转 wav
   *
   * @param sampleRate 采样率
   * @param channel    1表示单声道 2 表示双声道
   * @param bits       bit per sample
   */
  public static void convertToWav(File pcmFile, File targetFile, int sampleRate, int channel, int bits) {

    byte[] data = new byte[1024];
    // 音频总字节数
    long origin = 0;
    // 码率
    long bitRate = sampleRate * channel * bits;
    FileInputStream inputStream = null;
    FileOutputStream outputStream = null;
    try {
      inputStream = new FileInputStream(pcmFile);
      outputStream = new FileOutputStream(targetFile);

      // The size is read before copying because the header holds the data length and is written
      // first. For 1000 PCM bytes the data size is 1000 and the RIFF size is 1036, which is the
      // 44-byte header minus the 8 bytes of the RIFF id and size field.
      long size = inputStream.getChannel().size();
      int read;
      // 写入内容的大小
      origin = size;
      long totalAudioLen = origin + 36;
      writeWavHeader(outputStream, origin, totalAudioLen, sampleRate, channel, bitRate / 8);
      // 原始音频字节数,pcm 字节数
      // 上面已经写入 wav 文件头大小 44 byte
      while ((read = inputStream.read(data)) > 0) {
        outputStream.write(data, 0, read);
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      // Each stream is closed in its own try, so a failure closing one still closes the other.
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }
}
