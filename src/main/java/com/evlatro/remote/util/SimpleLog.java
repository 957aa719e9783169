/*
 * Appends log messages to timestamp-named .log files inside a directory, either writing each
 * message at once or collecting messages in a StringBuffer and writing them in batches. The
 * constructors go through init or initLog, which set the directory, the flush threshold and the
 * mode. processLog is the entry point and passes each message to processLogAtOnce or to
 * processLogWithBuffer, and the latter also ends in processLogAtOnce. processLog and
 * processLogWithBuffer are synchronized, so on one instance they never run at the same time.
 * getAppPath is a separate static helper that derives a filesystem path from where a class was
 * loaded.
 */
package com.evlatro.remote.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 简单日志类，主要用于系统中记录运行日志用
 * 
 */

public class SimpleLog {

	// 基本参数
	protected static final String DEFAULT_NAME = "e://evlatro_logs//operate_logs//";
	protected static final boolean DEFAULT_METHOD = false;
	protected static final int DEFAULT_SIZE = 1024 * 1024;
	
	protected static final String SEP = "\n";
	
	protected int messageSize = 0;
	protected String fileName = null;

	protected String currentLogFile = "";
	
	protected boolean bufferMethod = false;
	protected StringBuffer bufferedMessage;

	// 构造器
	
	/** 默认方法处理*/
	public SimpleLog() {
		init(DEFAULT_NAME,DEFAULT_SIZE,DEFAULT_METHOD);
	}
	
	/**
	 * 根据文件路径初始化
	 * @param fileName 记录日志的文件路径
	 */
	public SimpleLog(String fileName) {
		init(fileName,DEFAULT_SIZE,DEFAULT_METHOD);
	}
	
	/** 
	 * 初始化操作日志日志处理者
	 * @param fileName
	 * @param cacheSize
	 */
	public SimpleLog(String fileName,int cacheSize){
		// Clamps cacheSize to 10..200 characters of buffered text: 5 becomes 10, 500 becomes 200
		// and 50 stays 50; this constructor always turns buffering on.
		cacheSize  = cacheSize > 200? 200:(cacheSize>=10 && cacheSize<=200 ? cacheSize : 10);
		init(fileName,cacheSize,true);
	}
	
	/**
	 * 
	 * @param filename 记录日志的文件路径
	 * @param bufferMethod 缓冲设置，true:采用缓冲的方式[这种方式只提供批量处理的机制]；false:每次log都处理
	 */
	public SimpleLog(String filename,boolean bufferMethod){
		init(filename,DEFAULT_SIZE,bufferMethod);
	}
	
	// 初始化相关参数
	protected void init(String fileName,int messageSize,boolean bufferMethod){
		this.messageSize = messageSize;
		this.fileName = fileName;
		this.bufferMethod = bufferMethod;
		if(bufferMethod)
			this.bufferedMessage = new StringBuffer(1024);
		// currentLogFile starts equal to fileName, so processLog sees no directory change until
		// fileName is reassigned.
		this.currentLogFile = this.fileName;
	}
	
	/**
	 * 
	 * @param filename 记录日志的文件路径
	 * @param buffer 消息缓冲
	 */
	public SimpleLog(String filename,StringBuffer buffer){
		// Uses the caller's StringBuffer as the buffer instead of allocating one, so any text
		// already in it is included in the next flush.
		initLog(filename,DEFAULT_SIZE,true,buffer);
	}
	
	protected void initLog(String fileName,int messageSize,boolean bufferMethod,StringBuffer buffer){
		this.messageSize = messageSize;
		this.fileName = fileName;
		this.bufferMethod = bufferMethod;
		if(bufferMethod)
			this.bufferedMessage = buffer;
		this.currentLogFile = this.fileName;
	}
	
	/**
	 * 处理日志消息（核心方法)
	 * @param message 待记录的日志消息
	 * @return boolean 日志写入操作情况
	 */
	public synchronized boolean processLog(String message){
		
		boolean ret = true;
		//先看当前日志文件是否发生变化
		String tempName = this.fileName;
		// When fileName has changed since the last call, pending buffered text is flushed into the
		// old directory first, and any failure of that flush is ignored.
		if(!currentLogFile.equals(tempName)){
			//发生了改变，则需要先处理缓冲信息
			if(bufferMethod){
				try {
					forceClearBufferAtOnce();
				} catch (Exception e) {
				}
			}
			currentLogFile = tempName;
		}
		
		try {
			if(bufferMethod){
				processLogWithBuffer(message,false);
			}else{
				processLogAtOnce(message);
			}
		} catch (IOException e) {
			// An IOException from either path is reported only as a false return.
			ret = false;
		}
		return ret;
	}
	
	/**
	 * 采用立即写入的机制<br/>
	 * 每次写日志的时候都新打开文件，追加写入后关闭
	 * @param message 待写入的日志信息
	 * @throws IOException IO异常
	 */
	protected void processLogAtOnce(String message) throws IOException{
		
		// currentLogFile is treated as a directory and is created with its parents if missing;
		// each call writes to a file named after the current time to the second, so two writes in
		// the same second append to one file.
		File currentFile = new File(currentLogFile);
		if(!currentFile.exists())
			currentFile.mkdirs();
		String pathStr = currentFile + "/" + getDateString() + ".log";
		RandomAccessFile out = new RandomAccessFile(pathStr,"rw");
		try {
			// Seeks to the end so the write appends; the separator goes before the message, and
			// the message bytes use the platform default charset.
			out.seek(out.length());
			out.writeBytes(SEP);
			out.write(message.getBytes());
		} finally {
			out.close();
		}
	}
	
	/**
	 * 采用缓冲的机制：注意这里可能会抛出异常!<br/>
	 * @param message 待写入的信息
	 * @param force true:将字符串写入（或者强制将缓冲中的数据写入到文件)； false:将字符串写入缓冲
	 * @throws IOException IO异常
	 */
	protected synchronized void processLogWithBuffer(String message,boolean force) throws IOException{
		// Each message is stored with a leading separator; null adds nothing, which lets
		// forceClearBufferAtOnce cause a flush alone.
		if(message != null)
			bufferedMessage.append(SEP + message);
		// Flushes once the buffered length, separators included, reaches messageSize, or when forced
		// and anything is buffered.
		if((force && bufferedMessage.length()>0) || bufferedMessage.length()>=messageSize){
			// Drops the first separator because processLogAtOnce writes its own, and clears the
			// buffer only after the write succeeds, so text from a failed write stays for the next
			// flush.
			processLogAtOnce(bufferedMessage.substring(SEP.length()));
			bufferedMessage.delete(0, bufferedMessage.length());
		}
	}
	
	/**
	 * 强制写入缓冲中的数据到文件
	 * @return 写入成功返回true,否则返回false
	 */
	public boolean forceClearBufferAtOnce() throws Exception{
		// Works only in buffered mode; otherwise it throws rather than returning false.
		if(!bufferMethod)
			throw new Exception("Not buffer model, can't force clear!");
		try {
			processLogWithBuffer(null,true);
		} catch (IOException e) {
			return false;
		}
		return true;
	}
	
	/** 返回当前系统时间 */
	protected String getDateString(){
		// hh is the 12-hour clock, so a morning time and an afternoon time with the same digits
		// give the same file name.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh.mm.ss");
		Date date = new Date();
		return sdf.format(date);
	}
	
	/*
	 * 获取本地路径 e.g:E:/workspace/xxx/dist/xxx/classes
	 * 即根据本类名获得本地路径环境
	 */
	public static String getAppPath(Class cls) {
		if (cls == null)
			throw new IllegalArgumentException("参数不能为空！");
		ClassLoader loader = cls.getClassLoader();
		String clsName = cls.getName() + ".class";
		Package pack = cls.getPackage();
		String path = "";
		if (pack != null) {
			String packName = pack.getName();
			// 此处简单判定是否是Java基础类库，防止用户传入JDK内置的类库
			if (packName.startsWith("java.") || packName.startsWith("javax."))
				throw new IllegalArgumentException("不要传送系统类！");
			// 在类的名称中，去掉包名的部分，获得类的文件名
			clsName = clsName.substring(packName.length() + 1);
			// 判定包名是否是简单包名，如果是，则直接将包名转换为路径，
			if (packName.indexOf(".") < 0)
				path = packName + "/";
			else {// 否则按照包名的组成部分，将包名转换为路径
				// Turns dots into slashes, e.g. "com.evlatro.remote.util" becomes
				// "com/evlatro/remote/util/".
				int start = 0, end = 0;
				end = packName.indexOf(".");
				while (end != -1) {
					path = path + packName.substring(start, end) + "/";
					start = end + 1;
					end = packName.indexOf(".", start);
				}
				path = path + packName.substring(start) + "/";
			}
		}
		// Example: for SimpleLog the lookup is com/evlatro/remote/util/SimpleLog.class; with no
		// package, path stays empty and clsName keeps the full class name.
		URL url = loader.getResource(path + clsName);
		 // 从URL对象中获取路径信息
		String realPath = url.getPath();
		 // 去掉路径信息中的协议名"file:"
		int pos = realPath.indexOf("file:");
		if (pos > -1)
			realPath = realPath.substring(pos + 5);
		// 去掉路径信息最后包含类文件信息的部分，得到类所在的路径
		pos = realPath.indexOf(path + clsName);
		// pos - 1 also removes the slash before the package path, so
		// /E:/ws/classes/com/evlatro/remote/util/SimpleLog.class becomes /E:/ws/classes; inside a
		// jar the result ends with the jar name and '!', which the next step removes.
		realPath = realPath.substring(0, pos - 1);
		//如果类文件被打包到JAR等文件中时，去掉对应的JAR等打包文件名
		if (realPath.endsWith("!"))
			realPath = realPath.substring(0, realPath.lastIndexOf("/"));
		/**
		 * 获取路径时，如果路径中有中文，或者空格的话，会出现问题！所以此处要进行转码工作！
		 */
		try {
			realPath = URLDecoder.decode(realPath, "utf-8");
			// Removes one more trailing segment after decoding, so /E:/ws/classes finally becomes
			// /E:/ws.
			int  lastIndex = realPath.lastIndexOf("/");
			realPath = realPath.substring(0,lastIndex);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return realPath;
	}
	
	
	public static void main(String [] args) throws Exception{
		// Buffered mode with DEFAULT_SIZE: text reaches disk each time the buffer holds 1,048,576
		// characters.
		SimpleLog log = new SimpleLog(DEFAULT_NAME,true);
		for(int i = 0;i<100000;i++){
			log.processLog("哈哈哈11111，This is my log, number : "+i);
		}
	}
}
