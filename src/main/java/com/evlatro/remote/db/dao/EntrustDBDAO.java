/*
 * Reads b_entrust rows over a connection from DBUtilConsole and maps each row into an Entrust
 * bean, returning them as a list for the given user.
 */
package com.evlatro.remote.db.dao;

import com.evlatro.remote.dao.EntrustDAO;
import com.evlatro.remote.model.Entrust;
import com.evlatro.remote.util.DBUtilConsole;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class EntrustDBDAO implements EntrustDAO {

	@Override
	public List<Entrust> findByUserGh(String userGH) {
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		List<Entrust> list = new ArrayList<Entrust>();
		Connection conn = null;
		Entrust en = null;
		PreparedStatement pre = null;
		ResultSet rs = null;
		try {
			// Any exception from here on is printed, and the list is returned with the rows added
			// before the failure, so callers get a possibly empty list instead of an exception.
			conn = db.getConnection_center();
			String sql = "select t.id as id, t.insertTime as insertTime, t.updateTime as updateTime, t.enSys as enSys, t.enSysBM as enSysBM, "
					+ "t.enedUserName as enedUserName, t.enUserGH as enUserGH, t.enUserName as enUserName, t.enBeginTime as enBeginTime, "
					+ "t.enEndTime as enEndTime, t.depCodes as depCodes from b_entrust t where t.enedUserGH = ? ";
			pre = conn.prepareStatement(sql);
			pre.setString(1, userGH);
			rs = pre.executeQuery();
			while(rs.next()){
				en = new Entrust();
				en.setId(rs.getString("id"));
				en.setInsertTime(rs.getDate("insertTime"));
				en.setUpdateTime(rs.getDate("updateTime"));
				en.setEnSys(rs.getString("enSys"));
				en.setEnSysBM(rs.getString("enSysBM"));
				// enedUserGH is not in the select list, so it is taken from the argument that the
				// where clause matched against that column.
				en.setEnedUserGH(userGH);
				en.setEnedUserName(rs.getString("enedUserName"));
				en.setEnUserGH(rs.getString("enUserGH"));
				en.setEnUserName(rs.getString("enUserName"));
				en.setEnBeginTime(rs.getDate("enBeginTime"));
				en.setEnEndTime(rs.getDate("enEndTime"));
				en.setDepCodes(rs.getString("depCodes"));
				list.add(en);
			}
			return list;
		}catch(Exception e){
			e.printStackTrace();
			return list;
		}finally{
			// Runs after the return value is fixed; rs or pre are still null if the failure came
			// before they were created.
			db.freeConnection(rs, pre, conn);
		}
	}

}
